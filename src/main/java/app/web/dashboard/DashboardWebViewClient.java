/*
 * Decides where each link tapped in the dashboard WebView goes. http and https links load in the
 * same WebView, and those on the current page's host get a token parameter from a_2.j. Other URLs
 * go to any installed app that can view them. intent: URLs are parsed and limited to browsable
 * targets, then fall back to their browser_fallback_url or to a market page. Every URL is reported
 * as handled, so the WebView never loads one on its own.
 */
package app.web.dashboard;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import c.b.a.a.a_2;

import com.elnelio.mobile.ui.dashboard.DashboardFragment;

import java.net.URISyntaxException;

/**
 * {@link WebViewClient} implementation that keeps web links inside the
 * WebView and hands other schemes (such as "intent:") to installed apps.
 */
public class DashboardWebViewClient extends WebViewClient {

    public final DashboardFragment.WebViewHolder dashboard;

    public DashboardWebViewClient(DashboardFragment.WebViewHolder dashboard) {

        this.dashboard = dashboard;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {

        // Web links stay in the WebView, with the session token appended
        // to links on the host of the current page, unless they drop from https to http
        if (url.startsWith("http")) {

            // The "token" check keeps the parameter from being added twice; for example, a
            // same-host link ending /a?x=1 gains &token=..., while /a gains ?token=....
            if (!url.contains("token") && isSameHost(url, webView.getUrl())) {

                url += (url.contains("?") ? "&" : "?") + "token=" + a_2.j(this.dashboard.fragment.h());
            }

            // Any token value is masked as token=*** before logging.
            Log.d("LoadUrl", url.replaceAll("token=[^&]*", "token=***"));

            // Loading here and returning true is needed because url may have changed; returning
            // false would load the link without the token.
            webView.loadUrl(url);

            return true;
        }

        Uri uri = Uri.parse(url);

        PackageManager packageManager = this.dashboard.fragment.h().getPackageManager();

        Intent intent = new Intent(Intent.ACTION_VIEW).setData(uri);

        // A non-web link that some installed app can view, such as mailto or tel, goes to s0
        // first.
        if (intent.resolveActivity(packageManager) != null) {

            this.dashboard.fragment.s0(intent);
            return true;
        }

        // An intent: URL that nothing resolved as plain view data is parsed into the Intent it
        // describes.
        if (url.startsWith("intent:")) {

            try {

                Intent uriIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                // A page may open only what a browser may: no named component or selector
                uriIntent.addCategory(Intent.CATEGORY_BROWSABLE).setComponent(null);
                uriIntent.setSelector(null);
                // Logs only; the same lookup is repeated below to decide.
                Log.d("getIntent", "" + uriIntent.resolveActivity(this.dashboard.fragment.h().getPackageManager()));

                if (uriIntent.resolveActivity(this.dashboard.fragment.h().getPackageManager()) != null) {

                    this.dashboard.fragment.s0(uriIntent);
                    return true;

                } else {

                    // browser_fallback_url is the extra a page supplies for when no app handles
                    // the intent; it is loaded in this WebView.
                    String intentFallback =
                            uriIntent.getStringExtra("browser_fallback_url");

                    if (intentFallback != null) {

                        this.dashboard.webView.loadUrl(intentFallback);
                        return true;

                    } else {

                        // Last step is a market page for the intent's package; with no package
                        // set, the id becomes the text null.
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW).setData(
                                Uri.parse("market://details?id=" + uriIntent.getPackage())
                        );

                        if (marketIntent.resolveActivity(packageManager) != null) {

                            this.dashboard.fragment.s0(marketIntent);
                        }
                    }
                }

            } catch (URISyntaxException e) { }
        }

        // Unresolved or unparsable URLs still return true, so the WebView does not load them
        // itself.
        return true;
    }

    /**
     * True only when currentUrl is non-null, the hosts match ignoring case, and the link is https
     * or keeps the current page's scheme.
     */
    private static boolean isSameHost(String url, String currentUrl) {

        if (currentUrl == null) {

            return false;
        }

        String host = Uri.parse(url).getHost();
        String currentHost = Uri.parse(currentUrl).getHost();
        // For example, an http link from an https page gives false, while an https link from an
        // http page gives true.
        String scheme = Uri.parse(url).getScheme();

        return host != null && host.equalsIgnoreCase(currentHost)
                && ("https".equalsIgnoreCase(scheme) || scheme.equalsIgnoreCase(Uri.parse(currentUrl).getScheme()));
    }
}
