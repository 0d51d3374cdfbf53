/*
 * Implements q0 over an IBinder: each method writes its Bundles into the Parcel returned by p and
 * passes it to q with a fixed code, which is 2 for j, 3 for m and 4 for l.
 */
package c.b.a.b.a.e;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class p0 extends b0 implements q0 {

	@Override
	public final void j(Bundle bundle, Bundle bundle0) {
		Parcel parcel = this.p();
		// The leading 1 marks the Bundle as present in the Parcelable encoding; a null bundle
		// throws NullPointerException on the next line.
		parcel.writeInt(1);
		bundle.writeToParcel(parcel, 0);
		parcel.writeInt(1);
		bundle0.writeToParcel(parcel, 0);
		this.q(2, parcel);
	}

	@Override
	public final void l(Bundle bundle) {
		Parcel parcel = this.p();
		parcel.writeInt(1);
		bundle.writeToParcel(parcel, 0);
		this.q(4, parcel);
	}

	@Override
	public final void m(Bundle bundle) {
		Parcel parcel = this.p();
		parcel.writeInt(1);
		bundle.writeToParcel(parcel, 0);
		this.q(3, parcel);
	}

	public p0(IBinder iBinder) {
		// This descriptor has to equal the one the receiving side expects.
		super(iBinder, "com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback");
	}
}
