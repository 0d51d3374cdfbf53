/*
 * Swipe-to-refresh handler that reloads the home WebView through the holder and immediately hides
 * the spinner.
 */
package app.web.home;

import android.webkit.WebSettings;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elnelio.mobile.ui.home.HomeFragment;

/**
 * Reloads the home WebView when the user swipes to refresh.
 */
public class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final HomeFragment.WebViewHolder home;

    public HomeRefreshListener(HomeFragment.WebViewHolder home) {

        this.home = home;
    }

    @Override
    public void onRefresh() {

        this.home.webView.reload();

        // Default caching applies to later loads; the reload above was already issued.
        this.home.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // The spinner stops now, not when loading ends.
        this.home.fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
