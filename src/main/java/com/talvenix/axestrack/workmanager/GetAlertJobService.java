/*
 * Accepts each job as still running when it starts and asks for rescheduling when stopped, doing
 * nothing else.
 */
package com.talvenix.axestrack.workmanager;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class GetAlertJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
