// Stand-in for Play Core's Task (c.b.a.b.a.h.o): a finished task that hands its result to each success listener
// through the listener's executor.
package c.b.a.b.a.h;

import java.util.concurrent.Executor;

public class o<ResultT> {

    private final ResultT result;

    public o(ResultT result) {
        this.result = result;
    }

    /** Adds a success listener. */
    public o<ResultT> b(Executor executor, b_2 listener) {
        // Never fails here, so every listener always gets the result.
        executor.execute(() -> listener.b(result));
        return this;
    }
}
