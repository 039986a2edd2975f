// Stand-in for the support library's resource helper (AppCompatResources): loads drawables.
package a.b.i.c.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class a_2 {
    public static Drawable c(Context context, int i) {
        return context.getDrawable(i);
    }
}
