/*
 * Timer task that hands a MainLauncher to the splash activity's UI thread, since a Timer runs its
 * tasks on its own background thread.
 */
package app.ui.events;

import com.renmelin.easyinterestcalculator.activity.SplashScreenActivity;

import java.util.TimerTask;

public class SplashTimerTask extends TimerTask {
    public final SplashScreenActivity activity;
    public SplashTimerTask(SplashScreenActivity act) {
        this.activity = act;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new MainLauncher(activity));
    }
}
