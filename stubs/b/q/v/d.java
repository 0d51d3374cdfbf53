// Stand-in for the app's build of androidx.navigation.ui's item-selected listener (b.q.v.d): a selected
// bottom-navigation item navigates to the destination of the same id.
package b.q.v;

import android.view.MenuItem;

import androidx.navigation.NavController;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class d implements BottomNavigationView.OnNavigationItemSelectedListener {

    private final NavController navController;

    public d(NavController navController) {
        this.navController = navController;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        try {
            // Navigates with no options; NavigationUI adds single-top launch and animations, and
            // pops up to the graph's start destination.
            navController.navigate(item.getItemId());
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
