// Stand-in for the support library's fragment transaction (a.b.h.a.A); b_2 is the one that k.a() returns.
package a.b.h.a;

public abstract class A {

    /** Adds the transaction to the back stack under name. */
    public abstract void a(String name);

    /** Replaces the fragment in the container. */
    public abstract void a(int containerId, h fragment, String tag);

    /** Commits. */
    public abstract void a();
}
