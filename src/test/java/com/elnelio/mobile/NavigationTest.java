/*
 * Robolectric tests of the bottom tabs. A click swaps the fragment in the nav host, loads that
 * page, moves the selected state off the previous tab and sets the title to the tab's name. The
 * tabs are clicked in one activity, so each check also covers leaving the tab before.
 */
package com.elnelio.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.elnelio.mobile.ui.dashboard.DashboardFragment;
import com.elnelio.mobile.ui.notifications.NotificationsFragment;
import com.elnelio.mobile.ui.shop.ShopFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Test
    public void tappingATabShowsItsPage() {
        MainActivity activity = AppScreen.start().get();

        AppScreen.tap(activity, R.id.navigation_dashboard);
        assertTrue(AppScreen.shown(activity) instanceof DashboardFragment);
        // Only the path is checked here; the full dashboard URL with its query is checked in
        // WebPagesTest.
        assertTrue(shadowOf(AppScreen.webView(activity)).getLastLoadedUrl().contains("/auth/mnet/jump.php?"));
        assertTrue(activity.findViewById(R.id.navigation_dashboard).isSelected());
        assertFalse(activity.findViewById(R.id.navigation_home).isSelected());
        assertEquals("Dashboard", activity.getTitle().toString());

        AppScreen.tap(activity, R.id.navigation_notifications);
        assertTrue(AppScreen.shown(activity) instanceof NotificationsFragment);
        assertEquals("https://courses.school.example/message/output/popup/notifications.php",
                shadowOf(AppScreen.webView(activity)).getLastLoadedUrl());
        assertTrue(activity.findViewById(R.id.navigation_notifications).isSelected());
        assertFalse(activity.findViewById(R.id.navigation_dashboard).isSelected());
        assertEquals("Notifications", activity.getTitle().toString());
    }

    @Test
    public void theShopTabShowsTheShop() {
        MainActivity activity = AppScreen.start().get();

        AppScreen.tap(activity, R.id.navigation_shop);

        assertTrue(AppScreen.shown(activity) instanceof ShopFragment);
        // The shop fragment's root view is itself a TextView with no WebView, so this cast fails
        // if that layout gains a container.
        assertEquals("Shop", ((TextView) AppScreen.shown(activity).getView()).getText().toString());
        assertTrue(activity.findViewById(R.id.navigation_shop).isSelected());
    }
}
