// Offline stand-in for the ad service's banner view: a load keeps the request and the view shows nothing.
package c.c.b.a.a;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class e extends View {
    public d request;

    public e(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(d request) {
        this.request = request;
    }
}
