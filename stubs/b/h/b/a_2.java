// Stand-in for a class of the app's build of androidx.core (b.h.b.a_2): the int b that MainActivity reads.
package b.h.b;

public class a_2 {

    public static int b;
}
