// Stand-in for the app's build of androidx.appcompat's WindowDecorActionBar (b.b.c.v), over the framework action bar.
package b.b.c;

import android.app.ActionBar;
import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

public class v {

    /** The view that holds the bar. */
    public final View d;

    /** Whether the app has hidden the bar. */
    public boolean q;

    private final ActionBar bar;

    v(Activity activity) {
        bar = activity.getActionBar();
        d = activity.getWindow().getDecorView().findViewById(
                Resources.getSystem().getIdentifier("action_bar_container", "id", "android"));
    }

    /** Shows or hides the bar as its flags say. */
    public void g(boolean fromSystem) {
        if (q) {
            bar.hide();
        } else {
            bar.show();
        }
    }
}
