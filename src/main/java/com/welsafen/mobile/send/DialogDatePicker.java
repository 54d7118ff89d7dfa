/*
 * Shows a bottom-button dialog that wraps a single DatePicker and bounds it with optional minimum,
 * maximum and initial dates passed as epoch-millisecond longs in the arguments bundle.
 * onCreateView inflates the layout, lets the base class build the buttons and title from the same
 * bundle, then configures the picker. The host reads the chosen day, month and year through the
 * getters once a button is pressed. When a maximum is set, a listener shows a snackbar whenever
 * the user lands exactly on that last allowed day.
 */
package com.welsafen.mobile.send;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;

import app.datetime.DateFormatter;
import com.welsafen.mobile.R;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.uicomponents.SnackbarUtils;

import java.util.Calendar;

public class DialogDatePicker extends WelsafenBottomButtonsDialog {
    /**
     * Argument keys read by initDialogPicker; a value of zero or below (also what getLong returns
     * for a missing key) leaves that bound or default unset.
     */
    static final String MIN_DATE = "MIN_DATE";
    static final String MAX_DATE = "MAX_DATE";
    static final String DEFAULT_DATE = "DEFAULT_DATE";
    private View parentView;
    private DatePicker mInput;
    /**
     * Compares the newly selected day with the picker's maximum by calendar fields rather than
     * millis, so any time of day on the last allowed day matches; both DatePicker and Calendar
     * count months from 0, so month index 5 matches June on both sides.
     */
    private DatePicker.OnDateChangedListener mOnDateChangedListener = new DatePicker.OnDateChangedListener() {
        @Override
        public void onDateChanged(final DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
            // The listener can still fire after the dialog is detached, when there is no context
            // to resolve strings.
            if (getContext() != null) {
                final long maxDate = mInput.getMaxDate();

                final Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(maxDate);
                final int maxYear = calendar.get(Calendar.YEAR);
                final int maxMonth = calendar.get(Calendar.MONTH);
                final int maxDay = calendar.get(Calendar.DAY_OF_MONTH);

                if ((year == maxYear) && (maxMonth == monthOfYear) && (dayOfMonth == maxDay)) {
                    final String message = getContext().getString(R.string.max_date_reached, DateFormatter.INSTANCE.format(maxDate));
                    SnackbarUtils.showMessage(parentView.findViewById(R.id.snackbar_container), message);
                }
            }
        }
    };

    public static DialogDatePicker getInstance(final Bundle bundle) {
        DialogDatePicker pickerDialog = new DialogDatePicker();
        pickerDialog.setArguments(bundle);
        return pickerDialog;
    }

    private void initDialogPicker(final View view) {
        mInput = (DatePicker) view.findViewById(R.id.dialog_picker);

        // The max must be applied before init so the listener registered there compares against
        // the final bound; init reuses the picker's current fields, so it only attaches the
        // listener and does not move the date.
        final long maxDate = getArguments().getLong(MAX_DATE);
        if (maxDate > 0) {
            mInput.setMaxDate(maxDate);
            mInput.init(mInput.getYear(), mInput.getMonth(), mInput.getDayOfMonth(), mOnDateChangedListener);
        }

        final long minDate = getArguments().getLong(MIN_DATE);
        if (minDate > 0) {
            mInput.setMinDate(minDate);
        }

        // Applied last so the chosen date is set after the min and max bounds are already in
        // place.
        final long defaultDate = getArguments().getLong(DEFAULT_DATE);
        if (defaultDate > 0) {
            final Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(defaultDate);
            mInput.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
    }

    public int getDay() {
        return mInput.getDayOfMonth();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_date_picker;
    }

    public int getMonth() {
        return mInput.getMonth();
    }

    public int getYear() {
        return mInput.getYear();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        parentView = inflater.inflate(getLayoutId(), container, false);

        Bundle args = getArguments();
        setupBottomPanel(parentView, args);
        setupDialogBases(parentView, args);
        initDialogPicker(parentView);

        return parentView;
    }

    /**
     * Sets the window size after super.onStart, once the dialog window exists, so the dialog wraps
     * its content instead of using the default dialog width.
     */
    @Override
    public void onStart() {
        super.onStart();
        final Window window = getDialog().getWindow();
        if (window == null)
            return;

        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setLayout(width, height);
    }
}
