package com.welsafen.mobile.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.welsafen.autoupload.widget.setup.AutouploadWidgetConfigureActivity;
import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The upload widget's set-up, as the home screen starts it: its steps make the auto-upload folder and hand the widget back configured. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class WidgetSetupTest {

    @Test
    public void setupMakesTheAutoUploadFolder() {
        Launcher.logInAsAlice();
        setUpWidget();
        assertNotNull(StandInServer.start().store().domain("acme").find("/Private/alice/Auto-Photo Uploads"));
    }

    /** The home screen adds widget 7: its set-up's steps, as the user goes through them. */
    static void setUpWidget() {
        Context context = ApplicationProvider.getApplicationContext();
        AutouploadWidgetConfigureActivity setup = Robolectric.buildActivity(AutouploadWidgetConfigureActivity.class,
                AutouploadWidgetConfigureActivity.getCallingIntent(context).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7)).setup().get();
        Launcher.idle();
        Launcher.tap(setup.findViewById(R.id.autoupload_setup_next_btn));
        // The pager slides to the next step as its frames are drawn: the clock runs and the screen is drawn until the step has come in.
        View screen = setup.getWindow().getDecorView(), pager = setup.findViewById(R.id.autoupload_setup_pager);
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        Launcher.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            screen.draw(canvas);
            return pager.getScrollX() == pager.getWidth();
        });
        Launcher.tap(setup.findViewById(R.id.autoupload_setup_done_btn));

        Launcher.waitFor(setup::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(setup).getResultCode());
        assertEquals(7, shadowOf(setup).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
    }
}
