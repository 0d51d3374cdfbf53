/*
 * j takes two Bundles, and l and m take one each; p0 implements it over an IBinder.
 */
package c.b.a.b.a.e;

import android.os.Bundle;
import android.os.IInterface;

/**
 * Callback through which the asset pack extraction service reports back.
 */
public interface q0 extends IInterface {

	void j(Bundle bundle, Bundle bundle0);

	void l(Bundle bundle);

	void m(Bundle bundle);
}
