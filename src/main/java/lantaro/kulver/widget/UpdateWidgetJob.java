/*
 * Job run on the periodic schedule set by scheduleUpdates: it rebuilds an Intent from the job
 * extras, turning the 1 or 0 flag back into a boolean, and lets WidgetWordHelper.updateWidgets
 * draw and show new words, synchronously inside onStartJob.
 */
package lantaro.kulver.widget;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.BaseBundle;

import androidx.work.Configuration;

public class UpdateWidgetJob extends JobService {

    public UpdateWidgetJob() {
        new Configuration.Builder()
                .setJobSchedulerJobIdRange(0, 1000)
                .build();
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {

        BaseBundle bundle = jobParameters.getExtras();
        Intent intent = new Intent();
        intent.putExtra("appWidgetIds", bundle.getIntArray("appWidgetIds"));
        intent.putExtra("shouldShowNotification", bundle.getInt("shouldShowNotification") == 1);
        WidgetWordHelper widgetWordHelper = new WidgetWordHelper(this.getApplicationContext());
        widgetWordHelper.updateWidgets(intent, this.getApplicationContext());

        jobFinished(jobParameters, false);
        // Returning false marks the job as done; onStopJob returning false asks for no retry.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return false;
    }
}
