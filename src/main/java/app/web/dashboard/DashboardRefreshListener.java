/*
 * Swipe-to-refresh handler that reloads the dashboard WebView through the holder and then stops
 * the refresh spinner straight away.
 */
package app.web.dashboard;

import android.webkit.WebSettings;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elnelio.mobile.ui.dashboard.DashboardFragment;

/**
 * Reloads the dashboard WebView when the user swipes to refresh.
 */
public class DashboardRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final DashboardFragment.WebViewHolder dashboard;

    public DashboardRefreshListener(DashboardFragment.WebViewHolder dashboard) {

        this.dashboard = dashboard;
    }

    @Override
    public void onRefresh() {

        this.dashboard.webView.reload();

        // Puts caching back to the default mode for later loads; the reload above has already been
        // issued.
        this.dashboard.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // The spinner is hidden at once, not when the page finishes loading.
        this.dashboard.fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
