/*
 * Runnable that starts MainActivity from the splash screen, using the splash activity's context
 * field, and then finishes the splash screen.
 */
package app.ui.events;

import android.content.Intent;

import com.renmelin.easyinterestcalculator.activity.MainActivity;
import com.renmelin.easyinterestcalculator.activity.SplashScreenActivity;

public final class MainLauncher implements Runnable {

    public final SplashScreenActivity activity;

    public MainLauncher(SplashScreenActivity tgt) {
        this.activity = tgt;
    }

    @Override
    public final void run() {
        activity.startActivity(new Intent(activity.context, MainActivity.class));
        // Finishing after startActivity removes the splash from the back stack, so Back does not
        // return to it.
        activity.finish();
    }
}
