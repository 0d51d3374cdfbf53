/*
 * Lets the back key walk the WebView's page history: a key-down of BACK calls goBack and consumes
 * the event when history exists. Otherwise it returns false, so the default back handling runs.
 */
package app.notifications.web;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.elnelio.mobile.ui.notifications.NotificationsWebHelper;

public class BackKeyListener implements View.OnKeyListener {

    public BackKeyListener(NotificationsWebHelper helper) {

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        if (event.getAction() == KeyEvent.ACTION_DOWN) {

            // The cast means this listener only works when attached to a WebView.
            WebView webView = (WebView) v;

            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
            }

        }
        return false;
    }

}
