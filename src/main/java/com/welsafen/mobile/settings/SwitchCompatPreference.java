/*
 * A checkbox preference whose widget is a SwitchCompat. onBindView syncs the switch with the
 * stored value, and the listener passes a user toggle to callChangeListener. If that call rejects
 * the change, the switch flips back; otherwise the new value is stored.
 */
package com.welsafen.mobile.settings;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.welsafen.mobile.R;

public class SwitchCompatPreference extends CheckBoxPreference {
    public SwitchCompatPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The widget layout is expected to contain a SwitchCompat with id preference_switch, which
        // onBindView casts to.
        setWidgetLayoutResource(R.layout.switch_compat);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        SwitchCompat sw = (SwitchCompat) view.findViewById(R.id.preference_switch);
        // The listener is detached first so that setChecked, a programmatic update, does not run
        // the change logic on each rebind.
        sw.setOnCheckedChangeListener(null);
        sw.setChecked(isChecked());
        sw.setOnCheckedChangeListener(new CheckedChangeListener());
    }

    private class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (!callChangeListener(isChecked)) {
                // change rejected, revert the switch
                buttonView.setChecked(!isChecked);
            } else {
                // Runs only after the change listener accepted the value. It stores the value
                // through CheckBoxPreference.
                setChecked(isChecked);
            }
        }
    }
}
