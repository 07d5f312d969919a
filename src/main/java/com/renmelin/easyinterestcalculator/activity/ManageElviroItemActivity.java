/*
 * Form screen that creates or edits one UdharItem and writes it to the database. onCreate reads
 * the mode and any item from the intent and pre-fills the fields in update mode. It then wires one
 * shared TextWatcher, three dropdowns, a date picker and the buttons, and sets the initial button
 * state. Validation and saving read the interestType, interestCategory and compoundInterval
 * strings, not the dropdown text. saveItem copies the form into the item, then updates its row or
 * inserts a new one, and closes the screen.
 */
package com.renmelin.easyinterestcalculator.activity;

import android.content.ContentValues;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.db.ElviroDatabase;

import c.c_2;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renmelin.easyinterestcalculator.R;
import com.renmelin.easyinterestcalculator.util.CustomEditText;

import model.UdharItem;

import app.model.InterestType;

import util.InterestUtils;

import utils.AppUtils;

import app.ui.events.ButtonClickListener;
import app.ui.events.DatePickerListener;
import app.ui.events.DrawableClickListener;
import app.ui.events.DropdownItemClickListener;
import app.ui.events.InterestTypeLabeler;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Adds a new elviro entry or edits an existing one, chosen by the "update" intent extra.
 */
public class ManageElviroItemActivity extends c_2 {

    public boolean isUpdate, pickingGivenDate;
    public MaterialDatePicker datePicker;
    public TextInputEditText borrowerNameEditText, amountEditText, rateEditText;
    public AutoCompleteTextView typeDropdown, categoryDropdown, compoundDropdown;
    public Button addButton, updateButton;
    /**
     * These start empty, so in add mode the buttons stay disabled until they are assigned; typing
     * into a dropdown does not set them.
     */
    public String interestType = "", interestCategory = "", compoundInterval = "";
    public CustomEditText givenDateEditText, receivedDateEditText, notesEditText;
    /**
     * Replaced in onCreate by the intent's item, or by a fresh one when the intent has none.
     */
    public UdharItem item = new UdharItem();
    public ElviroDatabase database;
    public TextInputLayout amountLayout, receivedDateLayout, compoundLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_elviro_item);
        if (getIntent() != null) {
            // A missing "update" extra means add mode.
            isUpdate = getIntent().getBooleanExtra("update", false);
            item = (UdharItem) getIntent().getSerializableExtra("elviroItem");
        }
        // getSerializableExtra yields null when "elviroItem" is absent, and that null overwrote
        // the field initialiser, so a blank item is made again.
        if (item == null) {
            item = new UdharItem();
        }
        TextView titleView = findViewById(R.id.titleTV);
        TextInputLayout notesLayout = findViewById(R.id.notes_til);
        notesEditText = findViewById(R.id.notes_et);
        givenDateEditText = findViewById(R.id.given_date_et);
        addButton = findViewById(R.id.add_btn);
        updateButton = findViewById(R.id.update_btn);

        borrowerNameEditText = findViewById(R.id.borrower_name_et);
        amountEditText = findViewById(R.id.amount_et);
        amountLayout = findViewById(R.id.amount_til);
        receivedDateLayout = findViewById(R.id.received_date_til);

        categoryDropdown = findViewById(R.id.interest_category_actv);
        typeDropdown = findViewById(R.id.interest_type_actv);
        rateEditText = findViewById(R.id.interest_rate_et);
        receivedDateEditText = findViewById(R.id.received_date_et);
        RadioGroup timeSlotRadioGroup = findViewById(R.id.time_rg);
        compoundLayout = findViewById(R.id.compound_interval_til);
        // The time choice is hidden in both modes. The compound-interval field stays hidden unless
        // updateCompoundVisibility finds a compound category.
        timeSlotRadioGroup.setVisibility(View.GONE);
        compoundLayout.setVisibility(View.GONE);
        compoundDropdown = findViewById(R.id.compound_interval_actv);

        if (isUpdate) {
            updateButton.setVisibility(View.VISIBLE);
            addButton.setVisibility(View.GONE);
            titleView.setText(getResources().getString(R.string.update_item));

            borrowerNameEditText.setText(item.borrowerName);
            // Up to two decimals, for example 1000.5; Locale.ENGLISH keeps the '.' that saveItem's
            // parseFloat reads back, as ReceivedDateListener does.
            amountEditText.setText(new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH))
                    .format(item.principalAmount));
            categoryDropdown.setText(item.interestCategory);
            // These copies matter because refreshButtonStates and saveItem read interestCategory,
            // interestType and compoundInterval, not the dropdown text.
            interestCategory = item.interestCategory;
            typeDropdown.setText(item.interestType);
            interestType = item.interestType;
            rateEditText.setText(item.interestRate);
            if (InterestUtils.isNotEmpty(item.givenDate)) {
                givenDateEditText.setText(item.givenDate);
            }
            if (InterestUtils.isNotEmpty(item.receivedDate)) {
                receivedDateEditText.setText(item.receivedDate);
            }

            compoundDropdown.setText(item.interestInterval);
            compoundInterval = item.interestInterval;

            if (InterestUtils.isNotEmpty(item.notes)) {
                notesEditText.setText(item.notes);
            }

            // Runs after interestCategory is set, so a stored "Compound Interest" entry opens with
            // the interval field shown.
            updateCompoundVisibility();
        } else {
            titleView.setText(getResources().getString(R.string.add_item));
            updateButton.setVisibility(View.GONE);
            addButton.setVisibility(View.VISIBLE);
        }

        // Hidden in both modes. saveItem never reads receivedDateEditText, so item.receivedDate
        // keeps whatever value the item already had.
        receivedDateLayout.setVisibility(View.GONE);

        database = new ElviroDatabase(this);
        database.open();

        // Watchers are attached after the update-mode setText calls, so pre-filling fires none of
        // them. That is why refreshButtonStates is called explicitly further down, and why the
        // amount helper text first appears on the first edit.
        borrowerNameEditText.addTextChangedListener(textWatcher);
        amountEditText.addTextChangedListener(textWatcher);
        rateEditText.addTextChangedListener(textWatcher);
        givenDateEditText.addTextChangedListener(textWatcher);
        receivedDateEditText.addTextChangedListener(textWatcher);
        typeDropdown.addTextChangedListener(textWatcher);
        categoryDropdown.addTextChangedListener(textWatcher);
        compoundDropdown.addTextChangedListener(textWatcher);

        // Type dropdown entries are the InterestType constants mapped through
        // InterestTypeLabeler.NAME_MAPPER, in declaration order.
        List<String> types = Stream.of(InterestType.values()).map(InterestTypeLabeler.NAME_MAPPER).collect(Collectors.toList());

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                R.layout.list_interest_type_item, types);

        typeDropdown.setAdapter(adapter);

        // Each of the three DropdownItemClickListener instances gets its own index: 0 for type, 1
        // for compound interval, 2 for category.
        typeDropdown.setOnItemClickListener(new DropdownItemClickListener(this, 0));

        List<String> interestCompoundTypes = new ArrayList<>();
        interestCompoundTypes.add("Monthly");
        interestCompoundTypes.add("Quaterly");
        interestCompoundTypes.add("Semi Anually");
        interestCompoundTypes.add("Anually");

        ArrayAdapter<String> compundAdapter = new ArrayAdapter<>(this,
                R.layout.list_interest_type_item, interestCompoundTypes);

        compoundDropdown.setAdapter(compundAdapter);

        compoundDropdown.setOnItemClickListener(new DropdownItemClickListener(this, 1));

        List<String> intreatCategoryList = new ArrayList<>();
        intreatCategoryList.add("Simple Interest");
        intreatCategoryList.add("Compound Interest");

        ArrayAdapter<String> categoryAdapter = new ArrayAdapter<>(this,
                R.layout.list_interest_type_item, intreatCategoryList);

        categoryDropdown.setAdapter(categoryAdapter);

        categoryDropdown.setOnItemClickListener(new DropdownItemClickListener(this, 2));

        // One picker is built and shared. The two DrawableClickListener instances below both
        // receive this activity and are told apart by index 0 for the given date and 1 for the
        // received date.
        MaterialDatePicker.Builder datePickerBuilder = MaterialDatePicker.Builder.b();
        datePickerBuilder.b = R.style.Widget_AppTheme_MaterialDatePicker;
        datePickerBuilder.e = "SELECT A DATE";
        datePickerBuilder.d = 0;
        datePicker = datePickerBuilder.build();
        datePicker.f0.add(new DatePickerListener(this, 0));

        givenDateEditText.setDrawableClickListener(new DrawableClickListener(this, 0));

        receivedDateEditText.setDrawableClickListener(new DrawableClickListener(this, 1));

        // Sets the starting button state: enabled in update mode when the stored item passes the
        // checks, disabled in add mode.
        refreshButtonStates();

        // ButtonClickListener indices: 0 for add, 1 for update, 2 for back.
        addButton.setOnClickListener(new ButtonClickListener(this, 0));

        updateButton.setOnClickListener(new ButtonClickListener(this, 1));

        findViewById(R.id.back_iv).setOnClickListener(new ButtonClickListener(this, 2));

    }

    @Override
    public void onDestroy() {
        database.helper.close();
        super.onDestroy();
    }

    /**
     * One watcher serves all eight fields, so an edit to any of them re-validates the whole form.
     */
    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            refreshButtonStates();
            if (!amountEditText.getText().toString().isEmpty()) {
                // The helper text shows AppUtils.amountInWords of the raw amount text and is
                // cleared when the field is emptied.
                amountLayout.setHelperText(AppUtils.amountInWords(amountEditText.getText().toString()));
            } else {
                amountLayout.setHelperText("");
            }
        }
    };

    /**
     * Precondition: the amount text must parse as a float, for example "1000.5" gives 1000.5f.
     * refreshButtonStates only checks that the field is non-empty, and Float.parseFloat throws
     * NumberFormatException on anything it cannot read. The receivedDate, totalDuration and
     * completed values are not taken from the form.
     */
    public final void saveItem(boolean isUpdate) {
        item.borrowerName = borrowerNameEditText.getText().toString();
        item.principalAmount = Float.parseFloat(amountEditText.getText().toString());
        item.interestType = interestType;
        item.interestCategory = interestCategory;
        item.interestRate = rateEditText.getText().toString();
        item.interestInterval = compoundInterval;
        item.givenDate = givenDateEditText.getText().toString();
        item.notes = notesEditText.getText().toString();
        if (isUpdate) {
            // Interest worked out for the old values no longer holds.
            item.interestAmount = 0;
            item.totalAmount = 0;
            // The row is matched by item.id, which update mode takes from the intent's item.
            database.updateLoan(item.id, item);
        } else {
            // Keys are the ELVIRO_LIST column names. Every UdharItem field is written, including
            // those the form leaves at their defaults.
            ContentValues values = new ContentValues();
            values.put("borrower_name", item.borrowerName);
            values.put("principal_amount", item.principalAmount);
            values.put("interest_amount", item.interestAmount);
            values.put("total_amount", item.totalAmount);
            values.put("interest_type", item.interestType);
            values.put("interest_rate", item.interestRate);
            values.put("given_date", item.givenDate);
            values.put("received_date", item.receivedDate);
            values.put("total_duration", item.totalDuration);
            values.put("interest_category", item.interestCategory);
            values.put("interest_interval", item.interestInterval);
            values.put("is_completed", item.completed);
            values.put("notes", item.notes);
            // SQLiteDatabase.insert returns the new row id, or -1 if the insert fails, and that
            // value is stored on the item.
            item.id = database.database.insert("ELVIRO_LIST", null, values);
        }
        // Closes the screen on both paths; MainActivity rebuilds its lists from the database on
        // its next onResume.
        finish();
    }

    /**
     * Borrower name, amount, rate, given date, type and category must all be non-empty, and
     * "Compound Interest" also needs an interval. For example, name "A", amount "500", rate "2", a
     * given date, a chosen type, category "Compound Interest" and compoundInterval "" gives false.
     */
    public final void refreshButtonStates() {
        String borrowerName = borrowerNameEditText.getText().toString();
        String amount = amountEditText.getText().toString();
        String interestRate = rateEditText.getText().toString();
        String givenDate = givenDateEditText.getText().toString();

        boolean isValid = !borrowerName.equals("") && !amount.equals("") && !interestRate.equals("")
                && !givenDate.equals("") && !interestType.isEmpty() && !interestCategory.isEmpty();
        if ("Compound Interest".equals(interestCategory)) {
            isValid = isValid && !compoundInterval.isEmpty();
        }
        // Both buttons get the same result; only the one for the current mode is visible.
        addButton.setEnabled(isValid);
        updateButton.setEnabled(isValid);
    }

    public final void updateCompoundVisibility() {
        if ("Compound Interest".equalsIgnoreCase(interestCategory)) {
            compoundLayout.setVisibility(View.VISIBLE);
        } else {
            compoundLayout.setVisibility(View.GONE);
        }
    }
}
