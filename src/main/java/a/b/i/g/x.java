package a.b.i.g;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * RadioButton that forwards button tinting to a_5 and also passes its attributes to b.
 */
public class x extends RadioButton implements a.b.h.k.m {
    public final o a_5;
    public final H b;

    public x(Context context, AttributeSet attributeSet) {
        super(ib.a(context), attributeSet, a.b.i.b.a_2.radioButtonStyle);
        this.a_5 = new o(this);
        this.a_5.a(attributeSet, a.b.i.b.a_2.radioButtonStyle);
        this.b = new H(this);
        this.b.a(attributeSet, a.b.i.b.a_2.radioButtonStyle);
    }

    /**
     * Every use of a_5 checks for null because the superclass constructor can call overridden
     * methods such as setButtonDrawable before a_5 is assigned.
     */
    public ColorStateList getSupportButtonTintList() {
        o tintHelper = this.a_5;
        if (tintHelper != null) {
            return tintHelper.b;
        }
        return null;
    }

    public PorterDuff.Mode getSupportButtonTintMode() {
        o tintHelper = this.a_5;
        if (tintHelper != null) {
            return tintHelper.c;
        }
        return null;
    }

    @Override // android.widget.TextView
    public int getCompoundPaddingLeft() {
        int compoundPaddingLeft = super.getCompoundPaddingLeft();
        o tintHelper = this.a_5;
        return tintHelper != null ? tintHelper.a(compoundPaddingLeft) : compoundPaddingLeft;
    }

    @Override // android.widget.CompoundButton
    public void setButtonDrawable(int i) {
        setButtonDrawable(a.b.i.c.a.a_2.c(getContext(), i));
    }

    @Override // android.widget.CompoundButton
    public void setButtonDrawable(Drawable drawable) {
        super.setButtonDrawable(drawable);
        o tintHelper = this.a_5;
        if (tintHelper != null) {
            // f is set before a() runs. If a() sets the drawable again, that nested call only
            // clears f and returns instead of reapplying.
            if (tintHelper.f) {
                tintHelper.f = false;
            } else {
                tintHelper.f = true;
                tintHelper.a();
            }
        }
    }

    @Override // a.b.h.k.m
    public void setSupportButtonTintList(ColorStateList colorStateList) {
        o tintHelper = this.a_5;
        if (tintHelper != null) {
            tintHelper.b = colorStateList;
            // d and e are set to true before a() reapplies the tint.
            tintHelper.d = true;
            tintHelper.a();
        }
    }

    @Override // a.b.h.k.m
    public void setSupportButtonTintMode(PorterDuff.Mode mode) {
        o tintHelper = this.a_5;
        if (tintHelper != null) {
            tintHelper.c = mode;
            tintHelper.e = true;
            tintHelper.a();
        }
    }
}
