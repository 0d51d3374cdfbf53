// Stand-in for the app's build of androidx.navigation.ui's ActionBarOnDestinationChangedListener (b.q.v.b_2):
// the activity's title follows the destination's label. The Up button that the configuration governs is not
// drawn: MainActivity hides the bar.
package b.q.v;

import android.app.Activity;

import androidx.navigation.NavController;

public class b_2 implements NavController.OnDestinationChangedListener {

    private final Activity activity;

    public b_2(Activity activity, c_2 configuration) {
        this.activity = activity;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavController.Destination destination) {
        // Sets the label as is, even null; the library fills argument placeholders and skips a
        // null label.
        activity.setTitle(destination.label);
    }
}
