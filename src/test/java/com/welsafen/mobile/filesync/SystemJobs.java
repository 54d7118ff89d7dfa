package com.welsafen.mobile.filesync;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.os.PersistableBundle;

import androidx.test.core.app.ApplicationProvider;

import com.welsafen.standin.Launcher;

import org.robolectric.Robolectric;

/** What the system hands a JobService it starts for a scheduled job (Robolectric schedules but runs none). */
public final class SystemJobs {

    private SystemJobs() {
    }

    public static JobParameters parameters(int jobId, PersistableBundle extras) {
        return new JobParameters(null, null, jobId, extras, null, null, 0, false, false, false, null, null, null);
    }

    /** Runs the first job the program gave the system's JobScheduler for the service, as the system would. */
    public static void runScheduled(Class<? extends JobService> service) {
        JobScheduler scheduler = ApplicationProvider.getApplicationContext().getSystemService(JobScheduler.class);
        JobInfo[] job = new JobInfo[1];
        Launcher.waitFor(() -> (job[0] = scheduler.getAllPendingJobs().stream()
                .filter(j -> j.getService().getClassName().equals(service.getName())).findFirst().orElse(null)) != null);
        scheduler.cancel(job[0].getId());
        Robolectric.buildService(service).create().get()
                .onStartJob(parameters(job[0].getId(), job[0].getExtras()));
    }

}
