/*
 * Checks editing and opening link files. With both link-file flags on for the domain, a shortcut
 * file is stored and its details start the edit screen, which must load the stored URL. Changing
 * the URL and saving from the toolbar finishes with RESULT_OK, which is passed back to the
 * details. The upload is then run as a scheduled job through FileSyncJobService, and the server
 * must hold a second version with the new URL. Opening that file, and a second shortcut whose URL
 * is on its third line, through FileOpener must each start the link screen showing its URL.
 */
package com.welsafen.actions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.welsafen.linkfiles.ui.create.CreateLinkFileActivity;
import com.welsafen.linkfiles.ui.open.OpenLinkFileActivity;
import com.welsafen.mobile.api.model.GetFileCommand;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.openfile.FileOpener;
import com.welsafen.mobile.openfile.OpenFileCommand;
import com.welsafen.mobile.R;
import com.welsafen.mobile.details.FileInformationActivity;
import com.welsafen.mobile.filesync.SystemJobs;
import com.welsafen.mobile.filesync.scheduler.FileSyncJobService;
import com.welsafen.mobile.filesync.scheduler.SyncJobScheduler;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.nio.charset.StandardCharsets;

/** "Edit" on a link file shows its URL from the server, the changed URL is uploaded as its new version, and opening the file shows that URL. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class LinkFileTest {

    @Test
    public void editLinkFileUploadsTheNewUrlThenOpensIt() {
        // Two domain feature flags for link files are turned on before the details screen opens.
        Actions.acme().features.put("mobile.documentsLinkFilesEnabled", true);
        Actions.acme().features.put("documents.LinkFilesEnabled", true);
        // The content is a section line followed by URL= and the address; the edit screen must
        // show only the address.
        Actions.acme().putFile("/Shared/Docs.url", "[InternetShortcut]\nURL=https://example.com/old".getBytes(), "alice", System.currentTimeMillis());
        FileInformationActivity details = Actions.details("/Shared/Docs.url");
        Actions.select(details).onEditSelected();
        Intent intent = shadowOf(details).getNextStartedActivity();
        CreateLinkFileActivity edit = Robolectric.buildActivity(CreateLinkFileActivity.class, intent).setup().get();
        EditText url = edit.findViewById(R.id.text_url);
        // The text is compared only once the URL has been read from the file on the server.
        Launcher.waitFor(() -> url.getText().toString().equals("https://example.com/old"));

        url.setText("https://example.com/new");
        Launcher.idle();
        Toolbar toolbar = edit.findViewById(R.id.toolbar);
        // The toolbar's first menu item is run through performIdentifierAction, as a tap on it
        // would.
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);
        Launcher.waitFor(edit::isFinishing);
        ShadowActivity shadow = shadowOf(edit);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The edit screen's code and result intent are delivered to the details screen as the
        // reply to the intent that started the edit.
        shadowOf(details).receiveResult(intent, Activity.RESULT_OK, shadow.getResultIntent());

        // the upload is a job for the system's scheduler; the test runs it as the system would
        JobScheduler jobs = details.getSystemService(JobScheduler.class);
        int upload = SyncJobScheduler.JobType.UPLOAD.getJobId();
        // The job id comes from the upload job type, and the job must be pending before the
        // service is run with it.
        Launcher.waitFor(() -> jobs.getPendingJob(upload) != null);
        // SystemJobs.parameters builds the parameters for that job id, and onStartJob runs the
        // upload in the service.
        Robolectric.setupService(FileSyncJobService.class).onStartJob(SystemJobs.parameters(upload, null));
        // The first upload made one version, so two means the edited content arrived as a new
        // version.
        Launcher.waitFor(() -> Actions.acme().find("/Shared/Docs.url").versions.size() == 2);
        // Only the URL line changed, and the section line is kept as before.
        assertEquals("[InternetShortcut]\nURL=https://example.com/new",
                new String(Actions.acme().find("/Shared/Docs.url").current().bytes, StandardCharsets.UTF_8));

        // opening the file shows its URL, read from the new version
        FileRow row = Actions.row(details, "/Shared/Docs.url");
        // The command asks for the most recent version of the file row, with OPEN_SOURCE FILES,
        // and the details screen hosts the open.
        FileOpener.openFile(new OpenFileCommand(row, GetFileCommand.GetFileCommandFactory.mostRecentVersionFromFileRow(row, details, false),
                false, OpenFileCommand.OpenSource.FILES, "test"), details, null, details.getSupportFragmentManager(), "test");
        Intent[] started = new Intent[1];
        // Started intents are taken off the queue until one targets OpenLinkFileActivity, since
        // other screens may be queued ahead of it.
        Launcher.waitFor(() -> (started[0] = shadowOf(details).getNextStartedActivity()) != null
                && OpenLinkFileActivity.class.getName().equals(started[0].getComponent().getClassName()));
        OpenLinkFileActivity open = Robolectric.buildActivity(OpenLinkFileActivity.class, started[0]).setup().get();
        Launcher.waitFor(() -> Launcher.visibleTexts(open.getWindow().getDecorView()).contains("https://example.com/new"));

        // a link file whose URL entry is not its second line opens that URL
        Actions.acme().putFile("/Shared/Site.url", "[InternetShortcut]\nIDList=\nURL=https://example.com/site".getBytes(), "alice", System.currentTimeMillis());
        FileRow site = Actions.row(details, "/Shared/Site.url");
        FileOpener.openFile(new OpenFileCommand(site, GetFileCommand.GetFileCommandFactory.mostRecentVersionFromFileRow(site, details, false),
                false, OpenFileCommand.OpenSource.FILES, "test"), details, null, details.getSupportFragmentManager(), "test");
        Launcher.waitFor(() -> (started[0] = shadowOf(details).getNextStartedActivity()) != null
                && OpenLinkFileActivity.class.getName().equals(started[0].getComponent().getClassName()));
        OpenLinkFileActivity openSite = Robolectric.buildActivity(OpenLinkFileActivity.class, started[0]).setup().get();
        Launcher.waitFor(() -> Launcher.visibleTexts(openSite.getWindow().getDecorView()).contains("https://example.com/site"));
    }
}
