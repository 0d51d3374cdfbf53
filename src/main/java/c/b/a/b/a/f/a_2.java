/*
 * Having one abstract method lets listeners be written as lambdas or method references.
 */
package c.b.a.b.a.f;

/**
 * Listener that is handed state values of type {@code StateT}.
 */
public interface a_2<StateT> {

    void a(StateT state);
}
