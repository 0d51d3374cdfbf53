/*
 * Handles swipe-to-refresh by reloading the helper's WebView, setting its cache mode back to
 * LOAD_DEFAULT and clearing the spinner.
 */
package app.notifications.web;

import android.webkit.WebSettings;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elnelio.mobile.ui.notifications.NotificationsWebHelper;

public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final NotificationsWebHelper helper;

    public RefreshListener(NotificationsWebHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onRefresh() {
        helper.webView.reload();
        helper.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // The spinner is cleared at once, because reload only starts the load and returns before
        // the page finishes.
        helper.fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
