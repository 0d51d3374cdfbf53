// Stand-in for the app's look-up (b.h.b.f) that finds a nav host's NavController from the host's view.
package b.h.b;

import android.view.View;

import androidx.navigation.NavController;

public class f {

    /** The NavController set on the view or on one of its parents, or null. */
    public static NavController s(View view) {
        while (view != null) {
            if (view.getTag() instanceof NavController) {
                return (NavController) view.getTag();
            }
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return null;
    }
}
