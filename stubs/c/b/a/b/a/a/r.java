// Stand-in for the Play in-app update client's component (c.b.a.b.a.a.r): f gives the update manager.
package c.b.a.b.a.a;

public final class r {

    public final g f;

    public r(g module) {
        f = module;
    }
}
