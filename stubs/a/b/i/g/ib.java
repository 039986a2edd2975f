// Stand-in for the support library's context wrapper (TintContextWrapper): the context needs no wrapping here.
package a.b.i.g;

import android.content.Context;

public class ib {
    public static Context a(Context context) {
        return context;
    }
}
