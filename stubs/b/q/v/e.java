// Stand-in for the app's build of androidx.navigation.ui's destination listener (b.q.v.e): the bottom-navigation
// item of the current destination shows as selected. It holds the view weakly, and stops once the view is gone.
package b.q.v;

import android.view.View;

import androidx.navigation.NavController;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.ref.WeakReference;

public class e implements NavController.OnDestinationChangedListener {

    private final WeakReference<BottomNavigationView> viewReference;

    private final NavController navController;

    public e(WeakReference<BottomNavigationView> viewReference, NavController navController) {
        this.viewReference = viewReference;
        this.navController = navController;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavController.Destination destination) {
        BottomNavigationView view = viewReference.get();
        if (view == null) {
            navController.removeOnDestinationChangedListener(this);
            return;
        }
        for (int i = 0; i < view.getChildCount(); i++) {
            View item = view.getChildAt(i);
            // Marks the tab views selected directly; the library checks the matching menu item,
            // also matching the destination's parent graphs.
            item.setSelected(item.getId() == destination.id);
        }
    }
}
