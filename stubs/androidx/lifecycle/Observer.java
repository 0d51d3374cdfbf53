// Stand-in for androidx.lifecycle's Observer: is handed each value of a live value (b.m.o).
package androidx.lifecycle;

public interface Observer<T> {

    void onChanged(T t);
}
