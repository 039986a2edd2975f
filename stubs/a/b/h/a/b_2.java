// Stand-in for the support library's back-stack record (a.b.h.a.b_2), the transaction that k.a() returns, on the
// framework's FragmentTransaction.
package a.b.h.a;

import android.app.FragmentTransaction;

public class b_2 extends A {
    public final FragmentTransaction transaction;

    public b_2(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    @Override
    public void a(String name) {
        transaction.addToBackStack(name);
    }

    @Override
    public void a(int containerId, h fragment, String tag) {
        transaction.replace(containerId, fragment, tag);
    }

    @Override
    public void a() {
        a(false);
    }

    /** Commits, allowing the loss of state or not. */
    public void a(boolean allowStateLoss) {
        if (allowStateLoss) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }
}
