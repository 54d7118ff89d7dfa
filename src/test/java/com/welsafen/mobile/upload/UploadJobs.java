package com.welsafen.mobile.upload;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.welsafen.mobile.fileprovider.WelsafenFileProvider;
import com.welsafen.mobile.filesync.scheduler.FileSyncJobService;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.mobile.utils.ExternalStorageDirs;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

/** What the upload job tests share: the device's free space, the system's job run, the server's files. */
final class UploadJobs {

    private UploadJobs() {
    }

    /** A device with 1 GiB free where the app keeps its files (Robolectric reports none). */
    static void deviceHasFreeSpace() {
        Context context = ApplicationProvider.getApplicationContext();
        ShadowStatFs.registerStats(new ExternalStorageDirs(context).getExternalFilesDir(), 1 << 18, 1 << 18, 1 << 18);
    }

    /** The upload screen as the system picker's result opens it, for a file of the device and a folder. */
    static UploadViewController openPicked(File picked, String folder) {
        Context context = ApplicationProvider.getApplicationContext();
        Intent intent = new Intent(context, UploadViewController.class)
                .setAction("com.welsafen.mobile.UPLOAD_FROM_PICKER")
                .setData(WelsafenFileProvider.provide(context, picked))
                .putExtra("com.welsafen.mobile.fileUploadPath", folder)
                .putExtra("com.welsafen.mobile.key.authenticated", AppUtils.getAuthKeyHash(context));
        UploadViewController screen = Robolectric.buildActivity(UploadViewController.class, intent).setup().get();
        Launcher.idle();
        return screen;
    }

    /** Runs the legacy upload job that the program gave the system's JobScheduler, as the system would. */
    static void runScheduledUpload() {
        runScheduled(FileSyncJobService.class);
    }

    /** Runs the first job the program gave the system's JobScheduler for the service, as the system would. */
    static void runScheduled(Class<? extends JobService> service) {
        JobScheduler scheduler = ApplicationProvider.getApplicationContext().getSystemService(JobScheduler.class);
        JobInfo[] job = new JobInfo[1];
        Launcher.waitFor(() -> (job[0] = scheduler.getAllPendingJobs().stream()
                .filter(j -> j.getService().getClassName().equals(service.getName())).findFirst().orElse(null)) != null);
        scheduler.cancel(job[0].getId());
        Robolectric.buildService(service).create().get()
                .onStartJob(new JobParameters(null, null, job[0].getId(), job[0].getExtras(), null, null, 0, false, false, false, null, null, null));
    }

    /** The file's current content on the stand-in server once it is there (waits up to 20 s). */
    static String serverContent(String path) {
        Store.Domain acme = StandInServer.start().store().domain("acme");
        Launcher.waitFor(() -> acme.find(path) != null && acme.find(path).current() != null);
        return new String(acme.find(path).current().bytes);
    }
}
