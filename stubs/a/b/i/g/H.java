// Stand-in for the support library's text helper (AppCompatTextHelper): applies android:textAllCaps.
package a.b.i.g;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

public class H {
    public final TextView a;

    public H(TextView textView) {
        this.a = textView;
    }

    /**
     * Reads only textAllCaps; AppCompatTextHelper also applies fonts and autosizing.
     */
    public void a(AttributeSet attributeSet, int i) {
        TypedArray typedArray = this.a.getContext().obtainStyledAttributes(attributeSet, new int[]{android.R.attr.textAllCaps}, i, 0);
        if (typedArray.hasValue(0)) {
            this.a.setAllCaps(typedArray.getBoolean(0, false));
        }
        typedArray.recycle();
    }
}
