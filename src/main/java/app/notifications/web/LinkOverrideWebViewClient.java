/*
 * Decides where every link the page opens should go, and returns true in every branch so the
 * WebView never navigates on its own. Web URLs load in the same view, and a token parameter is
 * added when isSameSite matches the current page. Other schemes go to an outside activity through
 * the fragment's s0. An intent: link that nothing can handle tries its browser_fallback_url, then
 * a store page for its package.
 */
package app.notifications.web;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elnelio.mobile.ui.notifications.NotificationsWebHelper;

import c.b.a.a.a_2;

import java.net.URISyntaxException;

public class LinkOverrideWebViewClient extends WebViewClient {

    public final NotificationsWebHelper helper;

    public LinkOverrideWebViewClient(NotificationsWebHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // If link starts with http, load the link.
        if (url.startsWith("http")) {
            if (!url.contains("token") && isSameSite(view.getUrl(), url)) {
                url += (url.contains("?") ? "&" : "?") + "token=" + a_2.j(helper.fragment.h());
            }
            // Keep the token out of the log
            Log.d("LoadUrl", url.replaceAll("token=[^&]*", "token="));
            // The prefix test also matches https and any scheme beginning with http, so all of
            // them load here.
            view.loadUrl(url);
        } else {

            // Create Uri from string URL
            Uri uri = Uri.parse(url);

            PackageManager packageManager = helper.fragment.h().getPackageManager();

            // Create an ACTION_VIEW Intent with the incoming URI attached
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setData(uri);

            // Check for System Activity that can handle this Intent
            if (intent.resolveActivity(packageManager) != null) {
                helper.fragment.s0(intent);
            } else {
                //activity not found, have it start up google play instead
                if (url.startsWith("intent:")) {
                    // A malformed intent: URL is caught and dropped, so nothing opens and true is
                    // still returned.
                    try {
                        Intent uriIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        // A page may open only what a browser may: no named component or selector
                        uriIntent.addCategory(Intent.CATEGORY_BROWSABLE).setComponent(null);
                        uriIntent.setSelector(null);
                        Log.d("getIntent", uriIntent.resolveActivity(helper.fragment.h().getPackageManager()) + "");
                        if (uriIntent.resolveActivity(helper.fragment.h().getPackageManager()) != null) {
                            helper.fragment.s0(uriIntent);
                            return true;
                        }
                        // The fallback loads in helper.webView, which is not necessarily the view
                        // passed in.
                        String fallbackUrl = uriIntent.getStringExtra("browser_fallback_url");
                        if (fallbackUrl != null) {
                            helper.webView.loadUrl(fallbackUrl);
                            return true;
                        }
                        // This is the last resort; if no store app resolves either, the link opens
                        // nothing.
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW)
                                .setData(Uri.parse("market://details?id=" + uriIntent.getPackage()));
                        if (marketIntent.resolveActivity(packageManager) != null) {
                            helper.fragment.s0(marketIntent);
                        }
                    } catch (URISyntaxException e) {
                    }
                }
            }
        }
        return true;
    }

    /**
     * Returns false when there is no current page or the hosts differ, ignoring case. Otherwise
     * the target must be https or share the current scheme, so going from https to http on the
     * same host returns false.
     */
    private static boolean isSameSite(String currentUrl, String targetUrl) {
        if (currentUrl == null) {
            return false;
        }
        Uri current = Uri.parse(currentUrl);
        Uri target = Uri.parse(targetUrl);
        String host = target.getHost();
        String scheme = target.getScheme();
        if (host == null || scheme == null || !host.equalsIgnoreCase(current.getHost())) {
            return false;
        }
        return "https".equalsIgnoreCase(scheme) || scheme.equalsIgnoreCase(current.getScheme());
    }
}
