// Stand-in for the app store, the host that answers the update client and is not here. It answers "no update
// available" (1), with no flow, until a test's own call makes an update available (2) or in progress (3); then it
// allows an immediate update, whose flow opens the app's page in the store.
package c.b.a.b.a.a;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class Store {

    private static int updateAvailability = 1;

    private Store() {
    }

    public static void setUpdateAvailability(int availability) {
        updateAvailability = availability;
    }

    static a_2 info(Context context) {
        PendingIntent flow = null;
        if (updateAvailability == 2 || updateAvailability == 3) {
            Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
            flow = PendingIntent.getActivity(context, 0, page, PendingIntent.FLAG_IMMUTABLE);
        }
        return new a_2(updateAvailability, flow);
    }
}
