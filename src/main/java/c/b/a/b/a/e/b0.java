/*
 * Base for proxies that send one-way binder transactions. A subclass takes a parcel from p(),
 * which already carries the descriptor, writes its arguments into it, and passes it to q() with a
 * transaction code. q() recycles the parcel, so each parcel goes to q() exactly once and is not
 * touched afterwards.
 */
package c.b.a.b.a.e;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

/**
 * Base of the binder proxies: sends one-way calls to a remote binder under an interface descriptor.
 */
public class b0 implements IInterface {

    private final IBinder remote;

    private final String descriptor;

    protected b0(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A parcel that starts with the interface token. */
    protected final Parcel p() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /** Sends the parcel as a one-way call and recycles it; a remote that is gone is logged. */
    protected final void q(int code, Parcel parcel) {
        try {
            // A null reply together with FLAG_ONEWAY means the call returns without waiting for
            // the remote to finish.
            remote.transact(code, parcel, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            Log.w("b0", "One-way call " + code + " to " + descriptor + " failed", e);
        } finally {
            parcel.recycle();
        }
    }
}
