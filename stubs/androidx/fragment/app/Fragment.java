// Stand-in for the app's build of androidx.fragment's Fragment, over android.app.Fragment: its view model store and
// default factory, its view's lifecycle owner, and h(), k() and s0() under the app's short names.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

public class Fragment extends android.app.Fragment {

    private final ViewModelStore viewModelStore = new ViewModelStore();

    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    /** Creates view models through their no-argument constructors. */
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                try {
                    return modelClass.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                }
            }
        };
    }

    /** The owner that observers of this fragment's view are registered under. */
    public Object getViewLifecycleOwner() {
        // Returns the fragment itself, unlike androidx, where the owner is a separate one bound to
        // the view and the call throws before the view exists.
        return this;
    }

    /** The activity this fragment is in. */
    public final Activity h() {
        return getActivity();
    }

    /** The context this fragment is in. */
    public final Context k() {
        return getContext();
    }

    /** Starts an activity from this fragment. */
    public void s0(Intent intent) {
        startActivity(intent);
    }
}
