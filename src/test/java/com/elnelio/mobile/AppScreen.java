/*
 * Test helpers that drive MainActivity under Robolectric. Every step that posts work ends with
 * idle(), which drains the paused main looper so assertions see its effects. The fragment a tab
 * shows sits in the host fragment's child manager under the host's own id. network() fakes
 * connectivity per transport type.
 */
package com.elnelio.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.webkit.WebView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Drives the app as a user would: starts it, taps its tabs, and finds what the nav host shows. */
final class AppScreen {

    static ActivityController<MainActivity> start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    static void tap(MainActivity activity, int itemId) {
        activity.findViewById(itemId).performClick();
        idle();
    }

    static Fragment shown(MainActivity activity) {
        Fragment host = activity.getFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The child is looked up by the host's id because NavController replaces the fragment in
        // that same container.
        return host.getChildFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    static WebView webView(MainActivity activity) {
        // Gives null if the shown fragment has no WebView, as on the shop page; a fragment without
        // a view throws.
        return shown(activity).getView().findViewById(R.id.WebView);
    }

    /** Wi-Fi and mobile data as given; no other active network. */
    static void network(Context context, boolean wifi, boolean mobile) {
        ShadowConnectivityManager connectivity = shadowOf(context.getSystemService(ConnectivityManager.class));
        // With no active network, only the per-type infos set below describe connectivity.
        connectivity.setActiveNetworkInfo(null);
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, info(ConnectivityManager.TYPE_WIFI, wifi));
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info(ConnectivityManager.TYPE_MOBILE, mobile));
    }

    private static NetworkInfo info(int type, boolean connected) {
        // Subtype 0 and available true; connected picks the CONNECTED or DISCONNECTED state and
        // detailed state together.
        return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
