/*
 * Draws an x onto a bitmap under Robolectric's native graphics and checks which colours come out,
 * to show that a tint list and mode set once apply both to the first drawable and to one set
 * afterwards; the getters are checked for identity with what was set.
 */
package a.b.i.g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import com.ephesuscomputertechnologies.cscexamreviewer.R;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode is used so that draw writes actual pixels into the bitmap that colours
 * reads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class XTest {
    // The colours, without alpha, of the drawable's visible pixels, drawn at its intrinsic size.
    private static Set<Integer> colours(Drawable drawable) {
        // A drawable with no intrinsic size reports -1 here and createBitmap rejects sizes below
        // 1, so only sized drawables can be checked.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        Set<Integer> colours = new HashSet<>();
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int pixel = bitmap.getPixel(x, y);
                // Fully transparent pixels are skipped, so empty corners do not add black to the
                // set.
                if (Color.alpha(pixel) > 0) {
                    // Masking with 0xFFFFFF keeps red, green and blue only, so an edge pixel drawn
                    // red at partial alpha still counts as 0xFF0000.
                    colours.add(pixel & 0xFFFFFF);
                }
            }
        }
        return colours;
    }

    @Test
    public void tintsButtonDrawable() {
        x button = new x(RuntimeEnvironment.getApplication(), null);
        ColorStateList red = ColorStateList.valueOf(Color.RED);
        button.setSupportButtonTintList(red);
        button.setSupportButtonTintMode(PorterDuff.Mode.SRC_IN);
        // The getters are expected to return the very objects set, not copies.
        assertSame(red, button.getSupportButtonTintList());
        assertSame(PorterDuff.Mode.SRC_IN, button.getSupportButtonTintMode());
        // SRC_IN keeps the drawable's shape but replaces every colour with the tint, so all
        // visible pixels are pure red.
        assertEquals(Collections.singleton(0xFF0000), colours(button.getButtonDrawable()));

        // An 8x8 solid green PNG.
        button.setButtonDrawable(R.drawable.container_rounded_green);
        // Checks the new image's size so the colours below are read from the 8x8 image.
        assertEquals(8, button.getButtonDrawable().getIntrinsicWidth());
        // The green image still draws red, so the tint set earlier carries over to a drawable set
        // afterwards.
        assertEquals(Collections.singleton(0xFF0000), colours(button.getButtonDrawable()));
    }
}
