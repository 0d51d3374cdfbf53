// Stand-in for androidx.lifecycle's ViewModel, whose onCleared() the app's fragments call.
package androidx.lifecycle;

/**
 * onCleared is public here but protected in androidx.
 */
public abstract class ViewModel {

    /** Called when the model is dropped from its store: a model that holds something lets go of it here. */
    public void onCleared() {
    }
}
