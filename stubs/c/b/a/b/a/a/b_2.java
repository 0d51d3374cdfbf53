// Stand-in for the Play in-app update client's AppUpdateManager (c.b.a.b.a.a.b_2): asks the store (Store) for
// the update info, and starts an update flow that the info allows.
package c.b.a.b.a.a;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;

import c.b.a.b.a.h.o;

public class b_2 {

    private final Context context;

    b_2(Context context) {
        this.context = context;
    }

    /** A task with the store's update info. */
    public o<a_2> a() {
        return new o<>(Store.info(context));
    }

    /** Starts the update flow of the type for a result with the request code; false when the info allows none. */
    public boolean b(a_2 info, int appUpdateType, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        // The same info can start a flow again here; the library's manager returns false for info
        // that was already used once.
        PendingIntent flow = info.j(c_2.c(appUpdateType));
        if (flow == null) {
            return false;
        }
        activity.startIntentSenderForResult(flow.getIntentSender(), requestCode, null, 0, 0, 0);
        return true;
    }
}
