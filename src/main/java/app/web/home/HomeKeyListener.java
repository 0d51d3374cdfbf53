/*
 * Key handler that turns a Back press on the home WebView into a step back through its page
 * history, consuming the key only when such a page exists.
 */
package app.web.home;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.elnelio.mobile.ui.home.HomeFragment;

public class HomeKeyListener implements View.OnKeyListener {

    public HomeKeyListener(HomeFragment.WebViewHolder home) {

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        // Acting only on the down event stops one press from going back twice.
        if (event.getAction() ==
                KeyEvent.ACTION_DOWN) {

            // The listener must be attached to a WebView, or this cast throws ClassCastException.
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

        // With no history left, false lets Back fall through to the host.
        return false;
    }
}
