// Offline stand-in for the ad service's ad request and its builder a_2.
package c.c.b.a.a;

public class c_2 {
    /** What a loader takes. */
    public final d a;

    public c_2(d a) {
        this.a = a;
    }

    public static class a_2 {
        public final d a = new d();

        public c_2 a() {
            return new c_2(a);
        }
    }
}
