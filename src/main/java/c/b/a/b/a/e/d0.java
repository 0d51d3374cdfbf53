package c.b.a.b.a.e;

/**
 * Parcel helper of the binder proxies; p0 reads a before it writes.
 */
public final class d0 {

    public static int a;
}
