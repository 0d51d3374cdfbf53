// Stand-in for Play Core's TaskExecutors (c.b.a.b.a.h.d): a runs its commands on the main thread.
package c.b.a.b.a.h;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class d {

    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
