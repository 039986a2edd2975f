// Stand-in for the support library's tintable compound button interface (TintableCompoundButton).
package a.b.h.k;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface m {
    void setSupportButtonTintList(ColorStateList colorStateList);

    void setSupportButtonTintMode(PorterDuff.Mode mode);
}
