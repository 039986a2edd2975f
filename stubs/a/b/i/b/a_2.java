// Stand-in for the support library's R.attr: the attributes x uses, mapped to the framework's.
package a.b.i.b;

public final class a_2 {
    public static final int radioButtonStyle = android.R.attr.radioButtonStyle;
}
