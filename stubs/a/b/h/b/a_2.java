// Stand-in for the support library's context helper (a.b.h.b.a_2).
package a.b.h.b;

import android.content.Context;

public class a_2 {

    /** The value of a colour resource. */
    public static int a(Context context, int id) {
        return context.getColor(id);
    }
}
