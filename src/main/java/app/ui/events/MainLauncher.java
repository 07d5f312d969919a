package app.ui.events;

import android.content.Intent;

import com.renmelin.easyinterestcalculator.activity.MainActivity;
import com.renmelin.easyinterestcalculator.activity.SplashScreenActivity;

import java.util.Objects;

/**
 * Opens MainActivity, then finishes the splash activity so Back does not return to it. It must run
 * on the UI thread.
 */
public final class MainLauncher implements Runnable {

    public final SplashScreenActivity activity;

    public MainLauncher(SplashScreenActivity tgt) {
        this.activity = tgt;
    }

    @Override
    public final void run() {
        SplashScreenActivity localActivity = this.activity;
        int FLAGS = SplashScreenActivity.DEFAULT_FLAGS;
        Objects.requireNonNull(localActivity);
        localActivity.startActivity(new Intent(localActivity.context, MainActivity.class));
        localActivity.finish();
    }
}
