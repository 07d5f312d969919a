/*
 * Runs a form for an interest calculation: amount, rate, interest type, a simple or compound
 * category, a compound interval, and either a years/months/days duration or a pair of given and
 * received dates. Every input shares one TextWatcher, so each edit re-runs updateCalculateButton
 * and refreshes the amount-in-words helper. updateCalculateButton enables Calculate only when the
 * fields the current mode needs are filled. Dropdowns, date fields, the radio group and both
 * buttons pass their events to listener objects built from this fragment and an integer selector.
 * updateDurationVisibility shows the inputs for whichever mode is checked.
 */
package app.loan.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renmelin.easyinterestcalculator.R;
import com.renmelin.easyinterestcalculator.util.CustomEditText;

import app.ui.events.DatePickerListener;
import app.ui.events.InterestTypeLabeler;
import app.ui.segment.SegmentCheckListener;
import app.model.InterestType;
import utils.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class InterestCalculatorFragment extends Fragment {
    /**
     * This is the tag showDatePicker uses when it shows the picker dialog.
     */
    private static final String MATERIAL_DATE_PICKER = "MATERIAL_DATE_PICKER";

    public TextInputEditText amountEt, interestRateEt, yearsEt, monthsEt, daysEt;
    public TextInputLayout amountTil, compoundIntervalTil;

    public CustomEditText receivedDateEt, givenDateEt;
    public TextInputLayout receivedDateTil, givenDateTil;
    public AutoCompleteTextView categoryActv, compoundIntervalActv;

    public Button clearButton, calculateButton;

    public AutoCompleteTextView interestTypeActv;

    /**
     * An empty string means nothing is chosen yet, and updateCalculateButton keeps Calculate
     * disabled while the type or the category is empty.
     */
    public String selectedInterestType="";
    public String selectedCategory="";
    public String selectedCompoundInterval="";
    public boolean pickingGivenDate;
    public RadioButton durationRadioButton;
    public RadioGroup timeRadioGroup;
    public LinearLayout durationLayout;

    public MaterialDatePicker datePicker;

    public InterestCalculatorFragment() {
    }

    @Override
    public View H(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_interest_calculator, container, false);

        // The shared form layout has a borrower name field, which this screen hides.
        rootView.findViewById(R.id.borrower_name_til).setVisibility(View.GONE);

        amountEt = rootView.findViewById(R.id.amount_et);
        amountTil = rootView.findViewById(R.id.amount_til);
        interestRateEt = rootView.findViewById(R.id.interest_rate_et);
        clearButton = rootView.findViewById(R.id.clear_btn);
        calculateButton = rootView.findViewById(R.id.calculate_btn);
        interestTypeActv = rootView.findViewById(R.id.interest_type_actv);
        categoryActv = rootView.findViewById(R.id.interest_category_actv);
        receivedDateEt = rootView.findViewById(R.id.received_date_et);
        givenDateEt = rootView.findViewById(R.id.given_date_et);
        receivedDateTil=rootView.findViewById(R.id.received_date_til);
        givenDateTil=rootView.findViewById(R.id.given_date_til);
        compoundIntervalTil=rootView.findViewById(R.id.compound_interval_til);
        compoundIntervalActv=rootView.findViewById(R.id.compound_interval_actv);
        // The interval field starts hidden, and an empty interval blocks Calculate only when the
        // category is Compound Interest.
        compoundIntervalTil.setVisibility(View.GONE);


        timeRadioGroup = rootView.findViewById(R.id.time_rg);
        durationRadioButton = rootView.findViewById(R.id.duration_rb);


        durationLayout = rootView.findViewById(R.id.layout_duration_ll);
        yearsEt = durationLayout.findViewById(R.id.years_et);
        monthsEt = durationLayout.findViewById(R.id.months_et);
        daysEt = durationLayout.findViewById(R.id.days_et);

        // All ten fields use the same watcher, so any edit re-validates the form.
        amountEt.addTextChangedListener(textWatcher);
        interestRateEt.addTextChangedListener(textWatcher);
        givenDateEt.addTextChangedListener(textWatcher);
        receivedDateEt.addTextChangedListener(textWatcher);
        interestTypeActv.addTextChangedListener(textWatcher);
        categoryActv.addTextChangedListener(textWatcher);
        compoundIntervalActv.addTextChangedListener(textWatcher);
        yearsEt.addTextChangedListener(textWatcher);
        monthsEt.addTextChangedListener(textWatcher);
        daysEt.addTextChangedListener(textWatcher);
        // Both calls read the views bound above, so they must come after the findViewById calls.
        // The button starts disabled because the amount is still empty.
        updateDurationVisibility();
        updateCalculateButton();

        // NAME_MAPPER produces one label for each InterestType, in the enum's declaration order.
        List<String> list= Stream.of(InterestType.values()).map(InterestTypeLabeler.NAME_MAPPER).collect(Collectors.toList());

        ArrayAdapter<String> categoriesAdapter = new ArrayAdapter<>(m(), R.layout.list_interest_type_item , list);
        interestTypeActv.setAdapter(categoriesAdapter);
        // The three dropdowns share SpinnerItemListener and differ only in the integer passed: 0
        // here, 1 for category and 2 for interval.
        interestTypeActv.setOnItemClickListener(new SpinnerItemListener(this, 0));

        ArrayList<String> categories = new ArrayList<>();
        // "Compound Interest" must match, character for character, the literal that
        // updateCalculateButton compares against.
        categories.add("Simple Interest");
        categories.add("Compound Interest");

        ArrayAdapter<String> categoryAdapter = new ArrayAdapter<>(m(), R.layout.list_interest_type_item , categories);
        categoryActv.setAdapter(categoryAdapter);
        categoryActv.setOnItemClickListener(new SpinnerItemListener(this, 1));

        ArrayList<String> compIntervals = new ArrayList<>();
        compIntervals.add("Monthly");
        compIntervals.add("Quaterly");
        compIntervals.add("Semi Anually");
        compIntervals.add("Anually");

        ArrayAdapter<String> compIntervalAdapter = new ArrayAdapter<>(m(), R.layout.list_interest_type_item , compIntervals);
        compoundIntervalActv.setAdapter(compIntervalAdapter);
        compoundIntervalActv.setOnItemClickListener(new SpinnerItemListener(this, 2));



        MaterialDatePicker.Builder builder = MaterialDatePicker.Builder.b();
        builder.b = R.style.Widget_AppTheme_MaterialDatePicker;
        builder.e = "SELECT A DATE";
        builder.d = 0;

        datePicker = builder.build();

        // The DatePickerListener is added once, at view creation, before the picker can be shown.
        datePicker.f0.add(new DatePickerListener(this, 1));


        // A tap on the drawable of the given or received date field goes to SwipeStateListener,
        // selected by 0 or 1.
        givenDateEt.setDrawableClickListener(new SwipeStateListener(this, 0));
        receivedDateEt.setDrawableClickListener(new SwipeStateListener(this, 1));

        // Changes in the time radio group go to SegmentCheckListener.
        timeRadioGroup.setOnCheckedChangeListener(new SegmentCheckListener(this, 1));
        calculateButton.setOnClickListener(new CalculateClickListener(this, 0));

        // Clear and Calculate share CalculateClickListener and are told apart by 1 and 0.
        clearButton.setOnClickListener(new CalculateClickListener(this, 1));

        return rootView;
    }


    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // This runs after every change to any watched field, so the button state follows the
            // latest text.
            updateCalculateButton();
            // For example, typing 2500 sets the helper to AppUtils.amountInWords("2500"), and
            // clearing the field blanks the helper.
            if(!amountEt.getText().toString().isEmpty()) {
                amountTil.setHelperText(AppUtils.amountInWords(amountEt.getText().toString()));
            }
            else{
                amountTil.setHelperText("");

            }
        }


    };

    public final void updateCalculateButton() {
        String amount = amountEt.getText().toString();
        String interestRate = interestRateEt.getText().toString();
        String givenDate = givenDateEt.getText().toString();
        String receivedDate = receivedDateEt.getText().toString();
        String days = daysEt.getText().toString();
        String months = monthsEt.getText().toString();
        String years = yearsEt.getText().toString();

        // Amount, rate, interest type and category are required in both modes.
        boolean isValid = !amount.equals("") && !interestRate.equals("") &&
                !selectedInterestType.isEmpty() && !selectedCategory.isEmpty();

        // Duration mode needs at least one of days, months or years. For example, amount 1000,
        // rate 12, an interest type, Simple Interest and months 6, with years and days empty,
        // enables the button. Switching the category to Compound Interest without an interval
        // disables it.
        if (durationRadioButton.isChecked()) {
            isValid = isValid && (!days.equals("") || !months.equals("") || !years.equals(""))
                    && (!"Compound Interest".equals(selectedCategory) || !selectedCompoundInterval.isEmpty());
        } else {
            // Date mode needs both dates, plus an interval when the category is Compound Interest.
            isValid = isValid && !givenDate.equals("") && !receivedDate.equals("")
                    && (!"Compound Interest".equals(selectedCategory) || !selectedCompoundInterval.isEmpty());
        }

        calculateButton.setEnabled(isValid);
    }

    public final void showDatePicker() {
        // The picker is shown, under the MATERIAL_DATE_PICKER tag, only while datePicker.B()
        // returns false.
        if (!datePicker.B()) {
            datePicker.j0(i().l(), MATERIAL_DATE_PICKER);
        }
    }

    /**
     * When the duration button is checked, this shows the years/months/days row and hides both
     * date fields, and the reverse otherwise. These two states match the two branches of
     * updateCalculateButton.
     */
    public final void updateDurationVisibility(){
        if(durationRadioButton.isChecked()) {
            durationLayout.setVisibility(View.VISIBLE);
            receivedDateTil.setVisibility(View.GONE);
            givenDateTil.setVisibility(View.GONE);
        } else{
            durationLayout.setVisibility(View.GONE);
            receivedDateTil.setVisibility(View.VISIBLE);
            givenDateTil.setVisibility(View.VISIBLE);
        }
    }
}
