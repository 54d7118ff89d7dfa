package com.welsafen.mobile.preview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.pspdfkit.PSPDFKit;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.PdfThumbnailGrid;
import com.welsafen.mobile.R;
import com.welsafen.mobile.api.model.GetFileCommand;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.openfile.FileOpener;
import com.welsafen.mobile.openfile.OpenFileCommand;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The PDF viewer's page indicator, and its thumbnail grid, whose page tap turns the viewer to that page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class PdfPagesGridTest {

    @Test
    public void pageIndicatorAndThumbnailGridTurnThePage() {
        MainActivity main = OpenImageTest.mainActivity();
        // The app holds no PDF library key; the test sets the library up as a licensed build would.
        PSPDFKit.initialize(main, null);
        FileRow row = OpenImageTest.fetch(main, "/Private/alice/report.pdf");
        FileOpener.openFile(new OpenFileCommand(row, GetFileCommand.GetFileCommandFactory.mostRecentVersionFromFileRow(row, main, false),
                false, OpenFileCommand.OpenSource.FILES, "test"), main, null, main.getSupportFragmentManager(), "test");
        ImagePagerViewController preview = Robolectric.buildActivity(ImagePagerViewController.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        PdfFragment[] pdf = new PdfFragment[1];
        Launcher.waitFor(() -> (pdf[0] = ViewPdfTest.find(preview.getSupportFragmentManager())) != null && pdf[0].getDocument() != null);

        // Loaded: the indicator tells the first of the two pages.
        Launcher.waitFor(() -> preview.getString(R.string.pdf_page_indicator, 1, 2).equals(ShadowToast.getTextOfLatestToast()));

        // The grid button shows the pages' thumbnails; a tap on the second closes the grid on that page.
        shadowOf(preview).clickMenuItem(R.id.menu_preview_pdf_grid_view);
        PdfThumbnailGrid grid = Launcher.find(preview.getWindow().getDecorView(), PdfThumbnailGrid.class);
        Launcher.waitFor(() -> grid.getVisibility() == View.VISIBLE);
        grid.performPageClick(1);
        Launcher.waitFor(() -> grid.getVisibility() != View.VISIBLE && pdf[0].getPageIndex() == 1);
        Launcher.waitFor(() -> preview.getString(R.string.pdf_page_indicator, 2, 2).equals(ShadowToast.getTextOfLatestToast()));
    }
}
