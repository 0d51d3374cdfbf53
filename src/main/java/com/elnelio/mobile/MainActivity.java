/*
 * Gates the app on connectivity and sets up in-app updates. When a network is up, onCreate
 * inflates the main layout, flattens and hides the action bar, and wires the bottom bar to the
 * NavController with three top-level destinations. With no network, it starts NoConnection and
 * finishes. In both cases it then builds the update manager and checks for an update. onResume
 * repeats the check so an update flow in progress is picked up again.
 */
package com.elnelio.mobile;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.navigation.NavController;

import b.b.c.h;
import b.b.c.i;
import b.b.c.v;
import b.h.b.f;
import b.h.j.o;
import b.q.v.c_2;
import b.q.v.d;
import b.q.v.e;

import c.b.a.b.a.a.g;
import c.b.a.b.a.a.r;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.ref.WeakReference;

public class MainActivity extends i {
    /**
     * Wi-Fi is checked first, then mobile, then the active network, and the first connected one
     * gives true. An all-null result gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiInfo != null && wifiInfo.isConnected()) {
            return true;
        }
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        if (mobileInfo != null && mobileInfo.isConnected()) {
            return true;
        }

        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * The positive button opens the general system Settings screen as a new task, and there is no
     * negative button.
     */
    public static void showNoInternetDialog(MainActivity activity) {
        h.a_2 builder = new h.a_2(activity);
        AlertController.AlertParams params = builder.a;

        params.mTitle = "No Internet Connection";
        params.mMessage = "Would you like to enable it?";

        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent internetSettings = new Intent(Settings.ACTION_SETTINGS);
                internetSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(internetSettings);
            }
        };
        params.mPositiveButtonText = " Enable Internet ";
        params.mPositiveButtonListener = listener;
        builder.a().show();
    }

    public c.b.a.b.a.a.b_2 appUpdateManager;

    /**
     * This value is passed as the request code on every b call that starts or resumes an update.
     */
    public int updateRequestCode = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it is in place when the window is created.
        this.setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);

        if (isNetworkAvailable(this)) {
            setContentView(R.layout.activity_main);
            BottomNavigationView navView = findViewById(R.id.nav_view);

            // Flatten the action bar and hide it
            o.w(this.p().d, 0.0F);
            v actionBar = this.p();
            // q is set and g(false) is called only when q is false, so a repeat pass changes
            // nothing.
            if (!actionBar.q) {
                actionBar.q = true;
                actionBar.g(false);
            }

            c_2.b_2 builder = new c_2.b_2(R.id.navigation_home, R.id.navigation_dashboard, R.id.navigation_notifications);

            c_2 appBarConfiguration = new c_2(builder.a, null, null, null);

            View hostView;
            // requireViewById throws on its own if the ID is missing, and the older-SDK branch
            // copies that check with the same exception type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                hostView = requireViewById(R.id.nav_host_fragment);
            } else {
                hostView = findViewById(R.id.nav_host_fragment);
                if (hostView == null) {
                    throw new IllegalArgumentException("ID does not reference a View inside this Activity");
                }
            }

            NavController navController = f.s(hostView);
            // A null result from f.s stops creation rather than leaving the bottom bar unwired.
            if (navController == null) {
                throw new IllegalStateException("Activity " + this + " does not have a NavController set on " + R.id.nav_host_fragment);
            }

            navController.a(new b.q.v.b_2(this, appBarConfiguration));
            navView.setOnNavigationItemSelectedListener(new d(navController));


            final WeakReference<BottomNavigationView> weakReference = new WeakReference<>(navView);
            navController.a(new e(weakReference, navController));
        } else {
            //Open the new Activity
            startActivity(new Intent(getApplicationContext(), NoConnection.class));

            //Remove the current activity from the stack
            finish();
        }

        // Creates instance of the manager.
        r updateComponent;
        // Locking the class means concurrent first callers build only one r, which is stored in
        // a_2.a and reused by later activities.
        synchronized (c.b.a.a.a_2.class) {
            if (c.b.a.a.a_2.a == null) {
                Context applicationContext = getApplicationContext();
                // The application context is preferred so the long-lived module does not hold this
                // activity. The activity is used only if that context is null.
                g updateModule = new g(applicationContext == null ? this : applicationContext);
                c.b.a.a.a_2.q(updateModule, g.class);
                c.b.a.a.a_2.a = new r(updateModule);
            }
            updateComponent = c.b.a.a.a_2.a;
        }
        // This runs on both branches, even after finish(). onResume reads appUpdateManager without
        // a null check, which depends on this assignment.
        appUpdateManager = updateComponent.f.a();

        // Returns a task that checks for an update.
        c.b.a.b.a.h.o<c.b.a.b.a.a.a_2> appUpdateInfoTask = appUpdateManager.a();

        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.b(c.b.a.b.a.h.d.a, new c.b.a.b.a.h.b_2() {
            @Override
            public void b(Object result) {
                c.b.a.b.a.a.a_2 appUpdateInfo = (c.b.a.b.a.a.a_2) result;

                // The flow starts only when o() returns 2 and j() finds a value for c(1). The same
                // 1 is passed to b as the type.
                if (appUpdateInfo.o() == 2
                        && appUpdateInfo.j(c.b.a.b.a.a.c_2.c(1)) != null) {

                    try {
                        // If sending the intent fails, the trace is printed and no update starts.
                        appUpdateManager.b(appUpdateInfo, 1, MainActivity.this, updateRequestCode);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();


        // Checks that the update is not stalled during 'onResume()'.
        c.b.a.b.a.h.o<c.b.a.b.a.a.a_2> appUpdateInfoTask = appUpdateManager.a();

        // Each resume requests a fresh info task instead of reusing the one from onCreate.
        appUpdateInfoTask.b(c.b.a.b.a.h.d.a, new c.b.a.b.a.h.b_2() {
            @Override
            public void b(Object result) {
                c.b.a.b.a.a.a_2 appUpdateInfo = (c.b.a.b.a.a.a_2) result;
                if (appUpdateInfo.o() == 3) {
                    // If an in-app update is already running, resume the update.
                    try {
                        appUpdateManager.b(appUpdateInfo, 1, MainActivity.this, updateRequestCode);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
