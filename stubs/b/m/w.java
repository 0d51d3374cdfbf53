// Stand-in for the app's build of androidx.lifecycle's ViewModel (b.m.w), the base of the app's view models.
package b.m;

import androidx.lifecycle.ViewModel;

public abstract class w extends ViewModel {
}
