/*
 * RadioButton that routes button tinting through tintHelper and hands its attributes to
 * textHelper. Both helpers are built after the superclass constructor, using radioButtonStyle as
 * the default style. The tint list and tint mode setters store the value in tintHelper, mark it as
 * set and reapply through tintHelper.a(). setButtonDrawable also runs a(), but only on calls where
 * tintHelper.f is false.
 */
package a.b.i.g;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * RadioButton that forwards button tinting to tintHelper and also passes its attributes to textHelper.
 */
public class x extends RadioButton implements a.b.h.k.m {
    /**
     * Only b, c, d, e, f and a() of this object are used here. b holds the tint list, c the mode,
     * d and e mark that each was set, and setButtonDrawable toggles f.
     */
    public final o tintHelper;
    public final H textHelper;

    public x(Context context, AttributeSet attributeSet) {
        // The context is passed through ib.a before the superclass receives it.
        super(ib.a(context), attributeSet, a.b.i.b.a_2.radioButtonStyle);
        this.tintHelper = new o(this);
        this.tintHelper.a(attributeSet, a.b.i.b.a_2.radioButtonStyle);
        this.textHelper = new H(this);
        this.textHelper.a(attributeSet, a.b.i.b.a_2.radioButtonStyle);
    }

    /**
     * Every use of tintHelper checks for null because the superclass constructor can call
     * overridden methods such as setButtonDrawable before tintHelper is assigned.
     */
    public ColorStateList getSupportButtonTintList() {
        o tintHelper = this.tintHelper;
        if (tintHelper != null) {
            return tintHelper.b;
        }
        return null;
    }

    public PorterDuff.Mode getSupportButtonTintMode() {
        o tintHelper = this.tintHelper;
        if (tintHelper != null) {
            return tintHelper.c;
        }
        return null;
    }

    @Override // android.widget.TextView
    public int getCompoundPaddingLeft() {
        int compoundPaddingLeft = super.getCompoundPaddingLeft();
        o tintHelper = this.tintHelper;
        // The superclass's left padding is passed through tintHelper.a, so the helper decides the
        // final value.
        return tintHelper != null ? tintHelper.a(compoundPaddingLeft) : compoundPaddingLeft;
    }

    @Override // android.widget.CompoundButton
    public void setButtonDrawable(int i) {
        // The resource id is resolved to a Drawable and sent to the Drawable overload, so both
        // overloads share the tint handling.
        setButtonDrawable(a.b.i.c.a.a_2.c(getContext(), i));
    }

    @Override // android.widget.CompoundButton
    public void setButtonDrawable(Drawable drawable) {
        super.setButtonDrawable(drawable);
        o tintHelper = this.tintHelper;
        if (tintHelper != null) {
            // f alternates. A call with f false sets it and runs tintHelper.a(), while a call with
            // f true only clears it and does not reapply.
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
        o tintHelper = this.tintHelper;
        if (tintHelper != null) {
            // d records that a list was set explicitly before a() reapplies the tint.
            tintHelper.b = colorStateList;
            tintHelper.d = true;
            tintHelper.a();
        }
    }

    @Override // a.b.h.k.m
    public void setSupportButtonTintMode(PorterDuff.Mode mode) {
        o tintHelper = this.tintHelper;
        if (tintHelper != null) {
            // e records that a mode was set explicitly before a() reapplies the tint.
            tintHelper.c = mode;
            tintHelper.e = true;
            tintHelper.a();
        }
    }
}
