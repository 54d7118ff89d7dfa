/*
 * Writes a 40 by 20 PNG to the cache, opens the add screen on its third tab and presses select,
 * then answers the picker it started with the file's URI. Once the preview shows the image, the
 * toolbar action finishes the screen, and the signature handed back must keep the image's 40 by 20
 * size. clock advances the main looper inside each wait, so work posted with a delay can complete
 * while the test polls.
 */
package com.welsafen.esignature;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.google.android.material.tabs.TabLayout;
import com.pspdfkit.signatures.Signature;
import com.welsafen.esignature.add.AddSignatureActivity;
import com.welsafen.esignature.add.drawing.AddSignatureActivityProvider;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** An image picked on the add screen's upload tab becomes the signature handed back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class UploadSignatureJobTest {

    @Test
    public void pickedImageIsTheSignature() throws Exception {
        Launcher.logInAsAlice();
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        // The picked image is a real file, so the screen can decode it from a file URI.
        File image = new File(context.getCacheDir(), "signature.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A blank bitmap is enough, as only its size is checked at the end; PNG is lossless,
            // so the quality 100 has no effect.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AddSignatureActivity adding = Robolectric.buildActivity(AddSignatureActivity.class,
                new AddSignatureActivityProvider().createIntent(context, SignatureMode.NORMAL)).setup().get();
        Launcher.idle();
        ((TabLayout) adding.findViewById(ViewIds.tab_layout)).getTabAt(2).select();
        Launcher.idle();
        adding.findViewById(ViewIds.button_select).performClick();
        // The select button starts a picker for a result; its intent is kept so the result can be
        // returned against it.
        Intent picker = shadowOf(adding).getNextStartedActivityForResult().intent;
        // Answers the picker as if the user chose the file, with its URI as the result's data.
        shadowOf(adding).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));

        // Picasso hands its results over in batches after a delay on the main looper's clock.
        Launcher.waitFor(() -> clock() && ((ImageView) adding.findViewById(ViewIds.image_selected_preview)).getDrawable() != null);

        SignRequestJobTest.click(adding, 0);
        // The looper's clock keeps moving here too while the screen is awaited to finish.
        Launcher.waitFor(() -> clock() && adding.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(adding).getResultCode());
        Signature signature = shadowOf(adding).getResultIntent().getParcelableExtra("RESULT_EXTRA_SIGNATURE");
        // Width 40 and height 20 match the written PNG, so the bitmap handed back is the picked
        // image at its own size.
        assertEquals(40, signature.getBitmap().getWidth());
        assertEquals(20, signature.getBitmap().getHeight());
    }

    /**
     * Advances the main looper's clock by 100 ms and runs what comes due; it returns true so it
     * can lead an && chain, making each poll of waitFor move time forward.
     */
    private static boolean clock() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return true;
    }
}
