/*
 * Key handler that makes Back step through the WebView's own page history, and consumes the key
 * only when there is a page to return to.
 */
package app.web.dashboard;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.elnelio.mobile.ui.dashboard.DashboardFragment;

public class DashboardKeyListener implements View.OnKeyListener {

    public DashboardKeyListener(DashboardFragment.WebViewHolder dashboard) {

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        // Only the down event acts, because one press delivers both a down and an up event, and
        // acting on both would go back twice.
        if (event.getAction() ==
                KeyEvent.ACTION_DOWN) {

            // Assumes the listener is attached to a WebView; attached to any other view, this cast
            // throws ClassCastException.
            WebView webView = (WebView) v;

            switch (keyCode) {

                case KeyEvent.KEYCODE_BACK: {

                    if (webView.canGoBack()) {

                        webView.goBack();
                        return true;
                    }

                    break;
                }
            }
        }

        // Returning false lets the host handle Back normally once history is empty.
        return false;
    }
}
