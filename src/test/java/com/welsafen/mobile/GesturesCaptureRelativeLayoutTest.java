/*
 * Checks that GesturesCaptureRelativeLayout passes a single ACTION_DOWN to its gesture detector
 * exactly once. The listener counts onDown calls, and the test dispatches one down event.
 */
package com.welsafen.mobile;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.core.view.GestureDetectorCompat;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A touch on the layout reaches its gesture detector once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GesturesCaptureRelativeLayoutTest {

    @Test
    public void aDownReachesTheDetectorOnce() {
        Context context = ApplicationProvider.getApplicationContext();
        // An array, so the anonymous listener can increment it.
        int[] downs = new int[1];
        GesturesCaptureRelativeLayout layout = new GesturesCaptureRelativeLayout(context);
        layout.setGestureDetector(new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                downs[0]++;
                return true;
            }
        }));
        long now = SystemClock.uptimeMillis();
        // obtain takes down time, event time, action, x, y and meta state; here the down starts
        // now at (10, 10).
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        // A count of 2 would mean the one event reached the detector twice.
        assertEquals(1, downs[0]);
    }
}
