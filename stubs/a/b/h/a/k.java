// Stand-in for the support library's fragment manager, as a.b.h.a.j.e() returns it: it begins transactions on the
// framework's FragmentManager.
package a.b.h.a;

import android.app.FragmentManager;

public class k {
    public final FragmentManager manager;

    public k(FragmentManager manager) {
        this.manager = manager;
    }

    public A a() {
        return new b_2(manager.beginTransaction());
    }
}
