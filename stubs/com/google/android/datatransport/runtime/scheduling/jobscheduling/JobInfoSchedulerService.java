// Stand-in for com.google.android.datatransport:transport-runtime JobInfoSchedulerService (R8 name X).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobInfoSchedulerService extends JobService {
    public static int X;

    /** The upload runs on; the job is finished when it is done. */
    @Override
    public boolean onStartJob(JobParameters params) {
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
