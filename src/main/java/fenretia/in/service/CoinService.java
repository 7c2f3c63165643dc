/*
 * When Android creates this job service, it writes coinStatus = N into the private login_user_pass
 * preferences. The write uses a synchronous commit, which finishes before the base onCreate runs.
 */
package fenretia.in.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.SharedPreferences;
import android.widget.Toast;

public class CoinService extends JobService {

    SharedPreferences sharedprefs;
    SharedPreferences.Editor editor;

    @Override
    public void onCreate() {
        sharedprefs=getSharedPreferences("login_user_pass",MODE_PRIVATE);
        editor=sharedprefs.edit();
        editor.putString("coinStatus","N");
        editor.commit();
        super.onCreate();
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        Toast.makeText(this, "OnStart Job", Toast.LENGTH_SHORT).show();
        // Returning false tells the system the job's work is already finished, so no jobFinished
        // call follows.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false means a stopped job is not rescheduled.
        return false;
    }
}
