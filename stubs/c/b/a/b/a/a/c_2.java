// Stand-in for the Play in-app update client's AppUpdateOptions (c.b.a.b.a.a.c_2).
package c.b.a.b.a.a;

public final class c_2 {

    final int appUpdateType;

    private c_2(int appUpdateType) {
        this.appUpdateType = appUpdateType;
    }

    /** The options for an update type: 0 flexible, 1 immediate. */
    public static c_2 c(int appUpdateType) {
        return new c_2(appUpdateType);
    }
}
