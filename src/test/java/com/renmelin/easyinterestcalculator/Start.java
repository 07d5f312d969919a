/*
 * Runs with native graphics, so drawing produces real pixels. It builds the splash activity, waits
 * for the activity it starts, opens MainActivity with that intent, then clicks through each tab.
 * Each screen is written as a PNG under target.
 */
package com.renmelin.easyinterestcalculator;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.renmelin.easyinterestcalculator.activity.MainActivity;
import com.renmelin.easyinterestcalculator.activity.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Runs the app in Robolectric, its host here, the way Android would: the launcher activity, its
 * 2-second timer, then the main screen. Saves a screenshot of each and prints the tab titles.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    public static void main(String[] args) {
        // Exit status is 0 on success and 1 on any failure, so a script can check the result.
        System.exit(JUnitCore.runClasses(Start.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        screenshot(splash, "target/splash.png");
        // The splash's Timer fires on its own thread after 2 s and posts MainLauncher to the UI thread.
        Thread.sleep(2500);
        // The sleep only lets the timer thread post; nothing posted runs until the paused main
        // looper is idled here.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // next is null if the timer has not fired yet, and the print below would then throw a
        // NullPointerException.
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        System.out.println("splash finished: " + splash.isFinishing() + ", started: " + next.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        TabLayout tabs = main.get().tabLayout;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("tab " + i + ": " + main.get().pagerAdapter.getPageTitle(i));
            // The idle after the click lets work the click posted finish before the screenshot.
            tabs.g(i).g.performClick();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            screenshot(main.get(), "target/main-tab" + i + ".png");
        }
    }

    static void screenshot(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view is measured and laid out by hand at 480 by 800, so every PNG has the same
        // size whatever the display.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // try-with-resources closes the file even if compress fails; the target folder must
        // already exist or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + path + " (" + activity.getClass().getSimpleName() + ")");
    }
}
