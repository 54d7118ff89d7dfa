package com.welsafen.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.welsafen.accessrequests.AccessRequestActivity;
import com.welsafen.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 15: the access-request landing screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccessRequestActivityTest {

    @Test
    public void landingShowsFolderAndRationaleAndOkCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccessRequestActivity.class)
                .putExtra(AccessRequestActivity.FOLDER_NAME_EXTRA, "Projects");
        AccessRequestActivity activity = Robolectric.buildActivity(AccessRequestActivity.class, intent).setup().get();

        assertEquals("Projects", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(activity.getString(R.string.access_requests_rationale),
                ((TextView) activity.findViewById(R.id.text_access_request_rationale)).getText().toString());
        activity.findViewById(R.id.button_ok_access_request).performClick();
        assertTrue(activity.isFinishing());
    }
}
