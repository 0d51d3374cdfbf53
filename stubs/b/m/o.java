// Stand-in for the app's build of androidx.lifecycle's MutableLiveData (b.m.o): a value that is handed to its observers.
package b.m;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

public class o<T> {

    private final List<Observer<? super T>> observers = new ArrayList<>();

    private T value;

    private boolean set;

    /** Sets the value and hands it to the observers. */
    public void h(T value) {
        // No main-thread check here, unlike LiveData's setValue, which throws when it is called
        // off the main thread.
        this.value = value;
        set = true;
        for (Observer<? super T> observer : observers) {
            observer.onChanged(value);
        }
    }

    /** Hands the value, once set, to the observer, now and at each change; the owner is not tracked here. */
    public void observe(Object owner, Observer<? super T> observer) {
        observers.add(observer);
        if (set) {
            observer.onChanged(value);
        }
    }
}
