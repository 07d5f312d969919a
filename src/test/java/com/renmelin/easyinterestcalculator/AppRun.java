package com.renmelin.easyinterestcalculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import app.db.ElviroDatabase;

import com.renmelin.easyinterestcalculator.activity.MainActivity;
import com.renmelin.easyinterestcalculator.activity.SplashScreenActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Drives the app as a person would: its start, dropdowns, date fields and date dialogs. */
public final class AppRun {
    private AppRun() {
    }

    /**
     * Runs the main-looper tasks due now; work posted to the main thread waits for this call.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The launcher, its 2-second timer, and the main screen it opens. */
    public static ActivityController<MainActivity> start() throws InterruptedException {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent next = null;
        // Polls every 100 ms for up to 50 tries, about 5 s, because the splash timer fires on its
        // own thread; if nothing starts, next stays null.
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        // The main screen gets the splash's own intent, extras included.
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    /** Picks a dropdown entry the way a tap on the list does. */
    public static void pick(AutoCompleteTextView dropdown, int position) {
        // The click shows the list, and idling lets it appear before an entry is selected and
        // completed.
        dropdown.performClick();
        idle();
        dropdown.setListSelection(position);
        dropdown.performCompletion();
        idle();
    }

    /** Taps the end drawable of a date field. */
    public static void tapEndDrawable(EditText field) {
        long now = SystemClock.uptimeMillis();
        // x at width - 1 hits the rightmost pixel; a field not yet laid out has width 0 and gets x
        // -1.
        float x = field.getWidth() - 1;
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 1, 0));
        // DOWN and UP at one time and point make a tap.
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 1, 0));
        idle();
    }

    /** Sets the open date dialog to the day and presses OK; month is 1-based. */
    public static void pickDate(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are 0-based, so pickDate(2024, 3, 5) sets March.
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Saves an entry as the app's database holds it; a received date marks it completed. */
    public static void seed(String name, double amount, String rate, String given, String received) {
        ElviroDatabase db = new ElviroDatabase(RuntimeEnvironment.getApplication()).open();
        ContentValues values = new ContentValues();
        values.put("borrower_name", name);
        values.put("principal_amount", amount);
        values.put("interest_type", "Percentage");
        values.put("interest_rate", rate);
        values.put("interest_category", "Simple Interest");
        values.put("given_date", given);
        values.put("received_date", received);
        // Completed exactly when a received date is given; null leaves the entry active.
        values.put("is_completed", received != null);
        db.database.insert("ELVIRO_LIST", null, values);
        // Closes the connection opened above, so each seed call stands alone.
        db.helper.close();
    }
}
