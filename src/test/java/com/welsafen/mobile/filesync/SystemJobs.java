package com.welsafen.mobile.filesync;

import android.app.job.JobParameters;
import android.os.PersistableBundle;

/** What the system hands a JobService it starts for a scheduled job (Robolectric schedules but runs none). */
public final class SystemJobs {

    private SystemJobs() {
    }

    public static JobParameters parameters(int jobId, PersistableBundle extras) {
        return new JobParameters(null, null, jobId, extras, null, null, 0, false, false, false, null, null, null);
    }
}
