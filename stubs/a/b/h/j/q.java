// Stand-in for the support library's view helper (a.b.h.j.q).
package a.b.h.j;

import android.view.View;

public class q {

    /** A new view id. */
    public static int a() {
        return View.generateViewId();
    }
}
