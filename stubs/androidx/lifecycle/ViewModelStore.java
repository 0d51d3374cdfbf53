// Stand-in for androidx.lifecycle's ViewModelStore, whose map the app's fragments use.
package androidx.lifecycle;

import java.util.HashMap;

public class ViewModelStore {

    /**
     * Public here; private in androidx.
     */
    public final HashMap<String, ViewModel> mMap = new HashMap<>();
}
