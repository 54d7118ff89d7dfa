/*
 * The test measures and lays out a PromoProfileView once at 600 by 600 px and sets its animation
 * to half time. It then draws the view into a bitmap with native graphics and reads one pixel, so
 * the bars must have a real size after that single measure.
 */
package com.welsafen.mobile.promo;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Measured once at 600 px, the view draws its bars: mid-animation the first one stands white from 2/3 down. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PromoProfileViewTest {

    @Test
    public void theFirstMeasureGivesTheBarsTheirSize() {
        PromoProfileView view = new PromoProfileView(ApplicationProvider.getApplicationContext());
        // EXACTLY forces 600 px on both axes, whatever size the view would prefer.
        int exactly = View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY);
        view.measure(exactly, exactly);
        view.layout(0, 0, 600, 600);
        view.setLatestInterpolatedTime(0.5f);
        Bitmap drawn = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        // y 550 lies below 400, which is 2/3 of 600, where the first bar must be white at half
        // time.
        assertEquals(Color.WHITE, drawn.getPixel(150, 550));
    }
}
