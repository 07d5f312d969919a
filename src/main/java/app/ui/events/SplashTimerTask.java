package app.ui.events;

import com.renmelin.easyinterestcalculator.activity.SplashScreenActivity;

import java.util.Objects;
import java.util.TimerTask;

/**
 * TimerTask runs on the Timer's thread, so the launch goes through runOnUiThread.
 */
public class SplashTimerTask extends TimerTask {
    public final SplashScreenActivity activity;
    public SplashTimerTask(SplashScreenActivity act) {
        this.activity = act;
    }

    @Override
    public void run() {
        SplashScreenActivity localActivity = this.activity;
        int FLAGS = SplashScreenActivity.DEFAULT_FLAGS;
        Objects.requireNonNull(localActivity);
        localActivity.runOnUiThread(new MainLauncher(activity));
    }
}
