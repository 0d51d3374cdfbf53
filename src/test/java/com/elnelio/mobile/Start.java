/*
 * Prints rather than asserts. It starts MainActivity, drains the main looper, and lists the title,
 * whether the action bar shows, each bottom tab with its selection, and the nav host's fragment
 * class. If that fragment has a WebView, it also prints the WebView's last loaded URL. The lookups
 * repeat AppScreen's, so a change to the nav host layout must be made here too.
 */
package com.elnelio.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app under Robolectric and prints what its screen shows (`mvn -q test -Dtest=Start`). */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Title: " + activity.getTitle()
                + (activity.getActionBar().isShowing() ? " (action bar shown)" : " (action bar hidden)"));
        ViewGroup tabs = activity.findViewById(R.id.nav_view);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Every child of nav_view is cast to TextView; a child of another kind throws.
            TextView tab = (TextView) tabs.getChildAt(i);
            System.out.println("Tab: " + tab.getText() + (tab.isSelected() ? " (selected)" : ""));
        }
        Fragment host = activity.getFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment shown = host.getChildFragmentManager().findFragmentById(R.id.nav_host_fragment);
        System.out.println("Nav host shows: " + shown.getClass().getName());
        View webView = shown.getView().findViewById(R.id.WebView);
        // A page without a WebView gives null here and prints no URL line.
        if (webView != null) {
            System.out.println("WebView URL: " + shadowOf((WebView) webView).getLastLoadedUrl());
        }
    }
}
