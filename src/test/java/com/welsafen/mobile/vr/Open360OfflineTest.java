/*
 * Builds an 800×400 PNG and puts it on the server as alice's file, then marks it offline through
 * MarkOfflineTest's helpers. The server copy is then trashed. The 360° preview opened by the row's
 * id must show a MonoscopicView whose bitmap has the PNG's size.
 */
package com.welsafen.mobile.vr;

import static org.junit.Assert.assertEquals;

import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.offline.MarkOfflineTest;
import com.welsafen.mobile.vr.rendering.MonoscopicView;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

/** A panorama kept offline opens in the 360° view from the phone's copy, with the server's file gone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class Open360OfflineTest {

    @Test
    public void offlinePanoramaOpensFromThePhonesCopy() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank image is enough because only its width and height are checked.
        ImageIO.write(new BufferedImage(800, 400, BufferedImage.TYPE_INT_RGB), "png", png);
        Store.Domain acme = StandInServer.start().store().domain("acme");
        Store.Node stored = acme.putFile("/Private/alice/pano.png", png.toByteArray(), "alice", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        FileRow row = MarkOfflineTest.markOffline(main, MarkOfflineTest.fileRow(main, "/Private/alice/pano.png"));
        // The server file is trashed only after the offline mark, so the preview cannot load it
        // from the server.
        acme.trash(stored);

        OpenIn360PreviewActivity preview = Robolectric.buildActivity(OpenIn360PreviewActivity.class,
                OpenIn360PreviewActivity.Companion.callingActivity(main, row.getId())).setup().get();
        Launcher.waitFor(() -> Launcher.find(preview.getWindow().getDecorView(), MonoscopicView.class) != null);
        // 800 by 400 matches the stored PNG, so the bitmap came from the phone's copy.
        assertEquals(800, preview.getBitmap().getWidth());
        assertEquals(400, preview.getBitmap().getHeight());
    }
}
