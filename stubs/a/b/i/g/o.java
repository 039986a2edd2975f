// Stand-in for the support library's button tint helper (AppCompatCompoundButtonHelper).
package a.b.i.g;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class o {
    public final CompoundButton a;
    public ColorStateList b;
    public PorterDuff.Mode c;
    public boolean d;
    public boolean e;
    public boolean f;

    public o(CompoundButton compoundButton) {
        this.a = compoundButton;
    }

    // The framework constructor has already parsed android:buttonTint and android:buttonTintMode.
    public void a(AttributeSet attributeSet, int i) {
        this.b = this.a.getButtonTintList();
        this.d = this.b != null;
        this.c = this.a.getButtonTintMode();
        this.e = this.c != null;
    }

    // The framework already counts the button in the left compound padding.
    public int a(int i) {
        return i;
    }

    public void a() {
        Drawable drawable = this.a.getButtonDrawable();
        if (drawable != null && (this.d || this.e)) {
            drawable = drawable.mutate();
            if (this.d) {
                drawable.setTintList(this.b);
            }
            if (this.e) {
                drawable.setTintMode(this.c);
            }
            if (drawable.isStateful()) {
                drawable.setState(this.a.getDrawableState());
            }
            // The nested x.setButtonDrawable call sees f set and only clears it.
            this.f = true;
            this.a.setButtonDrawable(drawable);
        }
        this.f = false;
    }
}
