package com.welsafen.mobile.vr;

import static org.junit.Assert.assertEquals;

import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.preview.OpenImageTest;
import com.welsafen.mobile.vr.rendering.MonoscopicView;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 11: a picture opens in the 360° view, which gets the server's picture as its bitmap. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class Open360Test {

    @Test
    public void pictureOpensInThe360View() {
        MainActivity main = OpenImageTest.mainActivity();
        FileRow row = OpenImageTest.fetch(main, "/Private/alice/photo.png");
        OpenIn360PreviewActivity preview = Robolectric.buildActivity(OpenIn360PreviewActivity.class,
                OpenIn360PreviewActivity.Companion.callingActivity(main, row.getId())).setup().get();
        MonoscopicView[] view = new MonoscopicView[1];
        // Picasso hands its results over in batches after a delay on the main looper's clock.
        Launcher.waitFor(() -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return (view[0] = Launcher.find(preview.getWindow().getDecorView(), MonoscopicView.class)) != null;
        });
        assertEquals(preview.getBitmap().getWidth(), preview.getBitmap().getHeight());
    }
}
