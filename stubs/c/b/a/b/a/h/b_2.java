// Stand-in for Play Core's OnSuccessListener (c.b.a.b.a.h.b_2).
package c.b.a.b.a.h;

public interface b_2 {

    void b(Object result);
}
