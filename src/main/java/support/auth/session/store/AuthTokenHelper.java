/*
 * Saves a session token to private shared preferences under the file and key that a_2.j reads
 * back. The Context overload writes unconditionally. The WebView overload defers to the WebView's
 * thread and writes only if the page shown at that moment is https on a listed host.
 */
package support.auth.session.store;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Keeps the session token that the school's pages hand to the app.
 */
public final class AuthTokenHelper {

    public static final String PREFERENCES = "session";

    public static final String TOKEN = "token";

    /** The school's sites that the app's pages open: only they, over https, hand over a token. */
    private static final List<String> SITES = Arrays.asList("www.academy.example", "www.school.example", "courses.school.example");

    public static void saveToken(Context context, String token) {
        // Each save replaces the earlier token.
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(TOKEN, token).apply();
    }

    /** Saves the token that the WebView's page hands over, if that page is one of the school's sites. */
    public static void saveToken(final WebView webView, final String token) {
        // The page calls on a background thread; its URL is read on the WebView's thread
        webView.post(new Runnable() {
            @Override
            public void run() {
                // A null URL becomes the text null, which parses with no scheme, so nothing is
                // saved.
                Uri page = Uri.parse(String.valueOf(webView.getUrl()));
                // The host is lowercased first, so capitals still match; a missing host becomes
                // null and matches nothing.
                if ("https".equalsIgnoreCase(page.getScheme())
                        && SITES.contains(String.valueOf(page.getHost()).toLowerCase(Locale.ROOT))) {
                    saveToken(webView.getContext(), token);
                }
            }
        });
    }
}
