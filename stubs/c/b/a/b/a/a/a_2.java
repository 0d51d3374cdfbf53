// Stand-in for the Play in-app update client's AppUpdateInfo (c.b.a.b.a.a.a_2).
package c.b.a.b.a.a;

import android.app.PendingIntent;

public class a_2 {

    private final int updateAvailability;

    private final PendingIntent immediateFlow;

    a_2(int updateAvailability, PendingIntent immediateFlow) {
        this.updateAvailability = updateAvailability;
        this.immediateFlow = immediateFlow;
    }

    /** 1: no update, 2: an update is available, 3: an update is in progress. */
    public int o() {
        return updateAvailability;
    }

    /** The flow for the options' update type, or null when the store allows none: it allows only immediate (1). */
    public PendingIntent j(c_2 options) {
        return options.appUpdateType == 1 ? immediateFlow : null;
    }
}
