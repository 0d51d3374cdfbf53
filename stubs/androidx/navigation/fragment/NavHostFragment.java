// Stand-in for androidx.navigation's NavHostFragment, over android.app.Fragment: reads app:navGraph from its
// <fragment> tag, shows its destinations' fragments in its own view, and sets its NavController on that view.
package androidx.navigation.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.navigation.NavController;

public class NavHostFragment extends Fragment {

    private int graphResId;

    private NavController navController;

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("navGraph".equals(attrs.getAttributeName(i))) {
                graphResId = attrs.getAttributeResourceValue(i, 0);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navController = new NavController(this, graphResId);
        // Navigates to the start destination on every create, even with saved state, unlike the
        // library, which restores the saved back stack instead.
        navController.navigate(navController.startDestination);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setId(getId());
        view.setTag(navController);
        return view;
    }
}
