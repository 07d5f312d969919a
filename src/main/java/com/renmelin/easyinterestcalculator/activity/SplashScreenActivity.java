/*
 * Start-up screen that shows a welcome title and progress bar and loads every loan from the
 * database. It splits the loans by completed flag into MainActivity's static lists, then runs
 * SplashTimerTask after a delay. onDestroy closes the database and cancels the timer.
 */
package com.renmelin.easyinterestcalculator.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.db.ElviroDatabase;

import c.c_2;

import com.renmelin.easyinterestcalculator.R;

import model.UdharItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import app.ui.events.SplashTimerTask;

public class SplashScreenActivity extends c_2 {

    public ProgressBar progressBar;

    public ElviroDatabase database;

    public Context context;

    public Timer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);
        TextView welcomeTextView = findViewById(R.id.titleTV);
        welcomeTextView.setText(Html.fromHtml("Welcome<br>to <br><b>Interest Calculator</b>"));
        context = this;
        this.progressBar = findViewById(R.id.progress_bar);
        this.database = new ElviroDatabase(this);
        database.open();
        progressBar.setVisibility(View.VISIBLE);
        List<UdharItem> allItems = database.getLoans();
        // Fresh lists are made rather than appended to, so reopening the app does not duplicate
        // entries.
        MainActivity.activeItems = new ArrayList<>();
        MainActivity.completedItems = new ArrayList<>();

        for (UdharItem item : allItems) {
            if (!item.completed) {
                MainActivity.activeItems.add(item);
            } else {
                MainActivity.completedItems.add(item);
            }
        }
        timer = new Timer();
        // 2 * 1000 ms, so SplashTimerTask runs two seconds later on the Timer's own background
        // thread.
        timer.schedule(new SplashTimerTask(this), 2 * 1000);
    }

    @Override
    public void onDestroy() {
        progressBar.setVisibility(View.GONE);
        database.helper.close();
        // Ends the timer's thread, and a launch still pending.
        timer.cancel();
        super.onDestroy();
    }
}
