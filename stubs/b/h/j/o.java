// Stand-in for the app's build of androidx.core's ViewCompat (b.h.j.o).
package b.h.j;

import android.view.View;

public class o {

    /** Sets the view's elevation. */
    public static void w(View view, float elevation) {
        view.setElevation(elevation);
    }
}
