package com.welsafen.mobile;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.welsafen.mobile.login.ui.activity.LoginActivity;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * The start command of the README: the stand-in server, then the Application and the launcher screen as
 * Android starts them; the screen is drawn to target/start-screen.png and its visible texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {

    @Test
    public void launcherShowsTheLoginScreen() throws IOException {
        StandInServer.start();
        // visible() attaches the window so the decor view gets measured. Without it, width and
        // height stay 0 and createBitmap would throw.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)).setup().visible().get();
        // Gives start-up work that runs after setup time to fill the screen before it is drawn.
        Launcher.pause(1000);
        View screen = login.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory; the target directory must already exist
        // or the stream fails to open.
        try (OutputStream out = new FileOutputStream("target/start-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = Launcher.visibleTexts(screen);
        System.out.println("Screen " + screen.getWidth() + "x" + screen.getHeight() + " drawn to target/start-screen.png; its texts:");
        texts.forEach(text -> System.out.println("  " + text));
        // The list of texts is the failure message, so an empty screen is reported as [].
        assertTrue(texts.toString(), !texts.isEmpty());
    }
}
