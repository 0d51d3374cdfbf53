/*
 * Robolectric tests of the three web pages. Each loads its URL, adds the handed-over token to
 * links on its own https site, leaves other links alone, reloads on a pull and goes back on Back.
 * Other tests check that intent: and app-scheme links leave the WebView and that only a school
 * site's token is kept. The helpers do what the web engine would: handToken calls the page's
 * script bridge by reflection, click asks the WebViewClient and records history, and
 * installHandler registers an app for a scheme.
 */
package com.elnelio.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import c.b.a.a.a_2;

import java.util.function.BiConsumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Test
    public void homePage() {
        MainActivity activity = AppScreen.start().get();
        WebView webView = AppScreen.webView(activity);
        handToken(webView, "t1");

        browse(webView, "https://www.academy.example/532c28d5412dd75bf975fb951c740a30/index.html", "https://www.academy.example/");
    }

    @Test
    public void dashboardPage() {
        MainActivity activity = AppScreen.start().get();
        AppScreen.tap(activity, R.id.navigation_dashboard);
        WebView webView = AppScreen.webView(activity);
        handToken(webView, "t1");

        browse(webView, "https://www.school.example/auth/mnet/jump.php?hostwwwroot=https://courses.school.example&wantsurl=/my/&remoteurl=1",
                "https://www.school.example/");
    }

    @Test
    public void notificationsPage() {
        MainActivity activity = AppScreen.start().get();
        AppScreen.tap(activity, R.id.navigation_notifications);
        WebView webView = AppScreen.webView(activity);
        handToken(webView, "t1");

        browse(webView, "https://courses.school.example/message/output/popup/notifications.php", "https://courses.school.example/");
    }

    /** The page loads its URL; links get the token on its own host; a pull reloads it; Back returns. */
    private static void browse(WebView webView, String pageUrl, String site) {
        assertEquals(pageUrl, webView.getUrl());
        click(webView, site + "course/view.php?id=4");
        // Only on the page's own site, a link with no query gets ?token=t1 and one with a query
        // gets &token=t1; for example, id=4 becomes id=4&token=t1.
        assertEquals(site + "course/view.php?id=4&token=t1", webView.getUrl());
        click(webView, site + "grade/report");
        assertEquals(site + "grade/report?token=t1", webView.getUrl());
        // A link to another host loads unchanged, with no token.
        click(webView, "https://elsewhere.example/page?id=4");
        assertEquals("https://elsewhere.example/page?id=4", webView.getUrl());

        SwipeRefreshLayout swipe = (SwipeRefreshLayout) webView.getParent();
        long now = SystemClock.uptimeMillis();
        // A drag from y 10 to y 400 over 100 ms counts as a pull and gives exactly one reload, and
        // the spinner is already off afterwards.
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 10, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 50, 200, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 50, 400, 0));
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        assertFalse(swipe.isRefreshing());

        // The web engine hands keys to the view's OnKeyListener; Robolectric's has no engine
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(webView, "mListenerInfo"), "mOnKeyListener");
        // Back is consumed and goes one entry back in the history that click recorded, from the
        // other host to the grade report.
        assertTrue(keys.onKey(webView, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(site + "grade/report?token=t1", webView.getUrl());
    }

    private static void click(WebView webView, String url) {
        // A result of true means the app loads or hands off the link itself, and the WebView does
        // not load it.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url));
        // The page's history, as the web engine keeps it
        shadowOf(webView).pushEntryToHistory(webView.getUrl());
    }

    @Test
    public void intentLinkWithoutFallbackOpensTheStore() {
        MainActivity activity = AppScreen.start().get();
        // market: has a handler, so an intent: link whose package is not installed and which has
        // no fallback opens that package's store page.
        installHandler(activity, "market");
        AppScreen.tap(activity, R.id.navigation_dashboard);

        click(AppScreen.webView(activity), "intent://scan/#Intent;scheme=zxing;package=org.example.scanner;end");

        assertEquals("market://details?id=org.example.scanner", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void linkOfAnInstalledAppsSchemeOpensIt() {
        MainActivity activity = AppScreen.start().get();
        // With a mailto handler installed, the link goes to that app unchanged.
        installHandler(activity, "mailto");
        AppScreen.tap(activity, R.id.navigation_notifications);

        click(AppScreen.webView(activity), "mailto:office@school.example");

        assertEquals("mailto:office@school.example", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void onlyTheSchoolSitesHandOverTheToken() {
        // One activity runs all three pages, so the t1 saved on the first page stays saved. On
        // each page the second token arrives while another host is shown, so it is not saved.
        onEachPage((activity, webView) -> {
            handToken(webView, "t1");
            click(webView, "https://elsewhere.example/page");
            handToken(webView, "t2");
            assertEquals("t1", a_2.j(activity));
        });
    }

    @Test
    public void plainHttpLinksGetNoToken() {
        onEachPage((activity, webView) -> {
            // The link uses the page's own host but plain http, so no token is added.
            String link = "http://" + Uri.parse(webView.getUrl()).getHost() + "/message/index.php";
            click(webView, link);
            assertEquals(link, webView.getUrl());
        });
    }

    @Test
    public void intentLinkCannotOpenANamedComponentAndLoadsItsFallback() {
        onEachPage((activity, webView) -> {
            // The link names one of this app's own activities. That activity is not started;
            // instead the URL-encoded fallback is decoded and loaded in the WebView.
            click(webView, "intent:#Intent;component=com.elnelio.mobile/.NoConnection;"
                    + "S.browser_fallback_url=https%3A%2F%2Fscanner.example%2Fget;end");
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertEquals("https://scanner.example/get", webView.getUrl());
        });
    }

    /** Runs the check on the Home, Dashboard and Notifications pages in turn. */
    private static void onEachPage(BiConsumer<MainActivity, WebView> check) {
        MainActivity activity = AppScreen.start().get();
        // The WebView is fetched again after each tap because every tab brings a new fragment.
        for (int tab : new int[] {R.id.navigation_home, R.id.navigation_dashboard, R.id.navigation_notifications}) {
            AppScreen.tap(activity, tab);
            check.accept(activity, AppScreen.webView(activity));
        }
    }

    /** The page hands the app a session token through its bridge. */
    private static void handToken(WebView webView, String token) {
        // Calls the object that the page script sees as MyJSClient; idle() then runs the save that
        // AuthTokenHelper posts to the WebView's thread.
        ReflectionHelpers.callInstanceMethod(shadowOf(webView).getJavascriptInterface("MyJSClient"), "authenticateMySession",
                ReflectionHelpers.ClassParameter.from(String.class, token));
        AppScreen.idle();
    }

    @Test
    public void offlineTabShowsTheNoInternetDialog() {
        MainActivity activity = AppScreen.start().get();
        // The network drops after start, so the next tab shows the no-internet dialog instead of
        // its page. The dialog's Enable button opens settings in a new task from this activity.
        AppScreen.network(activity, false, false);
        AppScreen.tap(activity, R.id.navigation_dashboard);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Internet Connection", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppScreen.idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_SETTINGS, settings.getAction());
        assertTrue((settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    private static void installHandler(MainActivity activity, String scheme) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        // Registers a fake activity in a package named after the scheme. The default category is
        // needed because an implicit startActivity resolves only to activities that declare it.
        ComponentName handler = new ComponentName("org.example." + scheme, "org.example." + scheme + ".Open");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(handler);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(handler, filter);
    }
}
