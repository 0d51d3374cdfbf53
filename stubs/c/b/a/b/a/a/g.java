// Stand-in for the Play in-app update client's module (c.b.a.b.a.a.g): holds the app's context and gives the manager.
package c.b.a.b.a.a;

import android.content.Context;

public final class g {

    private final Context context;

    public g(Context context) {
        this.context = context;
    }

    /** The update manager. */
    public b_2 a() {
        return new b_2(context);
    }
}
