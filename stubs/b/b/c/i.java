// Stand-in for the app's build of androidx.appcompat's AppCompatActivity (b.b.c.i), over android.app.Activity.
package b.b.c;

import android.app.Activity;

public class i extends Activity {

    private v actionBar;

    /** The activity's action bar, or null when its theme has none. */
    public v p() {
        if (actionBar == null && getActionBar() != null) {
            actionBar = new v(this);
        }
        return actionBar;
    }
}
