// Stand-in for the support library's object pool (Pools.SimplePool): holds spare update ops of j.
package a.b.i.g;

import java.util.ArrayList;

public class k {
    public final ArrayList<j.b_2> a = new ArrayList<>();

    public j.b_2 a() {
        return this.a.isEmpty() ? null : this.a.remove(this.a.size() - 1);
    }

    /**
     * Unbounded; SimplePool caps size, rejects duplicates.
     */
    public void a(j.b_2 op) {
        this.a.add(op);
    }
}
