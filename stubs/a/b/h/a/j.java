// Stand-in for the support library's fragment activity (a.b.h.a.j), built on android.app.Activity.
package a.b.h.a;

import android.app.Activity;

public class j extends Activity {

    public k e() {
        return new k(getFragmentManager());
    }
}
