package com.welsafen.esignature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.pspdfkit.signatures.Signature;
import com.welsafen.esignature.add.AddSignatureActivity;
import com.welsafen.esignature.add.drawing.AddSignatureActivityProvider;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.standin.Launcher;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A signature drawn with the finger is handed back as ink strokes, flipped against the drawing's lowest point;
 * a cleared pad asks for a signature instead. androidx.graphics.path is instrumented so that its System.loadLibrary of
 * the AAR's Android-only library is skipped: on SDK 35 its iterator reads the path through the platform's
 * PathIterator (native graphics), not through that library.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, instrumentedPackages = "androidx.graphics.path")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawSignatureJobTest {

    @Test
    public void drawnStrokeBecomesTheSignature() {
        Launcher.logInAsAlice();
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        AddSignatureActivity adding = Robolectric.buildActivity(AddSignatureActivity.class,
                new AddSignatureActivityProvider().createIntent(context, SignatureMode.NORMAL)).setup().get();
        Launcher.idle();
        View pad = adding.findViewById(ViewIds.drawing_view);
        touch(pad, MotionEvent.ACTION_DOWN, 20, 20);
        touch(pad, MotionEvent.ACTION_MOVE, 30, 30);
        adding.findViewById(ViewIds.button_clear).performClick();
        SignRequestJobTest.click(adding, 0);
        // The toolbar's title and the message below it.
        Launcher.waitFor(() -> Collections.frequency(Launcher.visibleTexts(adding.getWindow().getDecorView()), "Add signature") == 2);
        assertFalse(adding.isFinishing());

        touch(pad, MotionEvent.ACTION_DOWN, 10, 40);
        touch(pad, MotionEvent.ACTION_MOVE, 50, 100);
        touch(pad, MotionEvent.ACTION_MOVE, 90, 70);
        touch(pad, MotionEvent.ACTION_UP, 90, 70);
        // a tap without a move adds no stroke
        touch(pad, MotionEvent.ACTION_DOWN, 70, 70);
        touch(pad, MotionEvent.ACTION_UP, 70, 70);
        SignRequestJobTest.click(adding, 0);
        Launcher.waitFor(adding::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(adding).getResultCode());
        Signature signature = shadowOf(adding).getResultIntent().getParcelableExtra("RESULT_EXTRA_SIGNATURE");
        assertEquals(List.of(List.of(new PointF(10, 60), new PointF(50, 0), new PointF(90, 30))), signature.getLines());
    }

    private static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }
}
