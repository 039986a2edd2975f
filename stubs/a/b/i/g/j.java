// Stand-in for the support library's adapter helper (RecyclerView's AdapterHelper): makes and recycles update ops for wa.
package a.b.i.g;

public class j implements wa.a_2 {
    public final k a = new k();
    public boolean f;

    public static class b_2 {
        public int a;
        public int b;
        public Object c;
        public int d;
    }

    public b_2 a(int i, int i2, int i3, Object obj) {
        b_2 op = this.a.a();
        if (op == null) {
            op = new b_2();
        }
        op.a = i;
        op.b = i2;
        op.d = i3;
        op.c = obj;
        return op;
    }
}
