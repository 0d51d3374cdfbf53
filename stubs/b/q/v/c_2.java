// Stand-in for the app's build of androidx.navigation.ui's AppBarConfiguration (b.q.v.c_2) and its Builder (c_2.b_2).
package b.q.v;

import java.util.HashSet;
import java.util.Set;

public final class c_2 {

    /** The top-level destinations. */
    public final Set<Integer> a;

    /** The app has no drawer and no fallback for Up: those parts are not kept. */
    public c_2(Set<Integer> topLevelDestinations, Object drawerLayout, Object openableLayout, Object fallbackOnNavigateUpListener) {
        a = topLevelDestinations;
    }

    public static final class b_2 {

        public final Set<Integer> a = new HashSet<>();

        public b_2(int... topLevelDestinationIds) {
            for (int id : topLevelDestinationIds) {
                a.add(id);
            }
        }
    }
}
