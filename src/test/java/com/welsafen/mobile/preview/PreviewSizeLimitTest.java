package com.welsafen.mobile.preview;

import static org.junit.Assert.assertTrue;

import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The preview's size rule: a spreadsheet of 5 MB or more (the server's type for .xlsx) is not converted; the page says it is too large. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class PreviewSizeLimitTest {

    @Test
    public void largeSpreadsheetIsTooLargeToPreview() {
        ImagePagerViewController preview = OfficePreviewTest.open("/Private/alice/budget.xlsx", new byte[6 * 1024 * 1024]);
        Launcher.waitFor(() -> preview.findViewById(R.id.text_title) != null);
        assertTrue(Launcher.visibleTexts(preview.findViewById(R.id.pager)).contains("File is too large to preview"));
    }
}
