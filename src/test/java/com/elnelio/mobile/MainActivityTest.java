/*
 * Robolectric tests of how MainActivity starts. It opens on Home when online and hands off to
 * NoConnection when neither Wi-Fi nor mobile is connected. It asks for an in-app update according
 * to the availability set on Store. Each test sets that value before starting the activity,
 * because the request is checked right after start.
 */
package com.elnelio.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.webkit.WebView;

import c.b.a.b.a.a.Store;

import com.elnelio.mobile.ui.home.HomeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Puts availability back to 1 after every test, the value under which startsNoUpdateWithoutOne
     * sees no request, so a test that set 2 or 3 does not carry it over.
     */
    @After
    public void noUpdate() {
        Store.setUpdateAvailability(1);
    }

    @Test
    public void startsOnlineOnHome() {
        MainActivity activity = AppScreen.start().get();

        // Tab selection is read from the bottom bar's item views.
        assertTrue(activity.findViewById(R.id.navigation_home).isSelected());
        assertFalse(activity.findViewById(R.id.navigation_shop).isSelected());
        assertTrue(AppScreen.shown(activity) instanceof HomeFragment);
        WebView webView = AppScreen.webView(activity);
        assertEquals("https://www.academy.example/532c28d5412dd75bf975fb951c740a30/index.html",
                shadowOf(webView).getLastLoadedUrl());
        assertEquals("Home", activity.getTitle().toString());
        assertFalse(activity.getActionBar().isShowing());
    }

    @Test
    public void startsOfflineOnNoConnection() {
        // Both transports are down before start, so MainActivity finishes itself and starts
        // NoConnection instead of showing Home.
        AppScreen.network(RuntimeEnvironment.getApplication(), false, false);
        MainActivity activity = AppScreen.start().get();

        assertTrue(activity.isFinishing());
        assertEquals(NoConnection.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Robolectric does not launch started intents, so NoConnection is built by hand; its setup
        // shows the dialog.
        NoConnection noConnection = Robolectric.buildActivity(NoConnection.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Internet Connection", shadowOf(dialog).getTitle().toString());
        assertEquals("Would you like to enable it?", shadowOf(dialog).getMessage().toString());
        assertEquals(" Enable Internet ", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppScreen.idle();
        // The Enable button starts system settings from NoConnection, with NEW_TASK set.
        Intent settings = shadowOf(noConnection).getNextStartedActivity();
        assertEquals(Settings.ACTION_SETTINGS, settings.getAction());
        assertTrue((settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void wifiAloneIsOnline() {
        // Wi-Fi alone is enough for the activity to keep running on Home.
        AppScreen.network(RuntimeEnvironment.getApplication(), true, false);
        MainActivity activity = AppScreen.start().get();

        assertFalse(activity.isFinishing());
        assertTrue(AppScreen.shown(activity) instanceof HomeFragment);
    }

    @Test
    public void startsTheImmediateUpdateWhenOneIsAvailable() {
        // An available update gives an intent-sender request with code 1 and also opens the app's
        // store page.
        Store.setUpdateAvailability(2);
        MainActivity activity = AppScreen.start().get();

        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        assertEquals(1, request.requestCode);
        assertEquals("market://details?id=com.elnelio.mobile", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void startsNoUpdateWithoutOne() {
        MainActivity activity = AppScreen.start().get();

        assertNull(shadowOf(activity).getLastIntentSenderRequest());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void resumesAnUpdateInProgress() {
        // An update in progress is requested again on each resume, so after pause and resume a
        // second, distinct request with the same code 1 appears.
        Store.setUpdateAvailability(3);
        ActivityController<MainActivity> controller = AppScreen.start();
        ShadowActivity.IntentSenderRequest first = shadowOf(controller.get()).getLastIntentSenderRequest();

        controller.pause().resume();
        AppScreen.idle();

        ShadowActivity.IntentSenderRequest again = shadowOf(controller.get()).getLastIntentSenderRequest();
        assertEquals(1, first.requestCode);
        assertNotSame(first, again);
        assertEquals(1, again.requestCode);
    }
}
