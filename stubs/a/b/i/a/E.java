// Stand-in for the support library's error logger (a.b.i.a.E): Log.e with a fixed tag.
package a.b.i.a;

import android.util.Log;

public class E {
    public static void b(String str, Throwable th) {
        Log.e("E", str, th);
    }
}
