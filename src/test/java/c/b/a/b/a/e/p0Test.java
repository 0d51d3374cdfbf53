/*
 * Checks that p0's callbacks reach the service binder as one-way transactions. The fake service
 * checks the interface token and then records each call as a string: its code, one-way or two-way,
 * and the pack name of every bundle it carries, in order.
 */
package c.b.a.b.a.e;

import static org.junit.Assert.assertEquals;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class p0Test {

    private final List<String> calls = new ArrayList<>();

    private final Binder service = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface("com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback");
            StringBuilder call = new StringBuilder(code + (flags == IBinder.FLAG_ONEWAY ? " one-way" : " two-way"));
            // Each bundle is read as a marker 1 followed by the bundle; the loop stops at the end
            // of the data or at any other marker.
            while (data.dataAvail() > 0 && data.readInt() == 1) {
                call.append(' ').append(Bundle.CREATOR.createFromParcel(data).getString("pack"));
            }
            calls.add(call.toString());
            return true;
        }
    };

    @Test
    public void callbacksReachTheServiceOneWay() {
        p0 callback = new p0(service);

        callback.j(bundle("a"), bundle("b"));
        callback.l(bundle("c"));
        callback.m(bundle("d"));

        // j, l and m map to codes 2, 4 and 3, and j carries both of its bundles in a single call.
        assertEquals(List.of("2 one-way a b", "4 one-way c", "3 one-way d"), calls);
        assertEquals(service, callback.asBinder());
    }

    private static Bundle bundle(String pack) {
        Bundle bundle = new Bundle();
        bundle.putString("pack", pack);
        return bundle;
    }
}
