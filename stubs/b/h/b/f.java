// Stand-in for the app's build of the look-up that finds a nav host's NavController from its view (b.h.b.f).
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
