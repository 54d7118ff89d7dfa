/*
 * Custom action bar header that holds a back button, a title and a switch that may be hidden.
 * inflateAndPopulate inflates the layout and calls configure, which binds the three child views
 * and applies the title, back handler, switch state and optional observer. confugreActionBar then
 * installs the view in an ActionBar and turns off the standard title, logo and home/up items. The
 * child fields stay null until configure has run.
 */
package com.welsafen.mobile.settings.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SwitchCompat;

import com.welsafen.mobile.R;

/**
 * Action bar header with a back button, a title and an on/off switch.
 */
public class NestedSettingsHeaderSwitch extends RelativeLayout {

    /**
     * Set by bindViews, so it is null until configure has been called and getSwitchView returns
     * null before then.
     */
    SwitchCompat switchView;
    TextView titleView;
    FrameLayout backView;

    public NestedSettingsHeaderSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NestedSettingsHeaderSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void bindViews() {
        switchView = (SwitchCompat) findViewById(R.id.nested_settings_header_switch_switch);
        titleView = (TextView) findViewById(R.id.nested_settings_header_switch_title);
        backView = (FrameLayout) findViewById(R.id.nested_settings_header_switch_back);
    }

    /**
     * configure in activity action bar
     */
    public static void confugreActionBar(ActionBar actionBar, View view){
        // Shows only the custom view: title, logo, home and up are all turned off so none of them
        // appear beside it.
        actionBar.setCustomView(view);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
    }

    /**
     * creates view and configures it
     * @param onBackClickListener - what to do on back arrow button click
     */
    public static NestedSettingsHeaderSwitch inflateAndPopulate(
            LayoutInflater layoutInflater,
            int titleResId,
            View.OnClickListener onBackClickListener,
            boolean isSwitchEnabled,
            boolean switchIsOn,
            CompoundButton.OnCheckedChangeListener switchObserver) {

        // Inflated with no parent, so the layout's root must be this class or the cast fails with
        // ClassCastException.
        NestedSettingsHeaderSwitch inst = (NestedSettingsHeaderSwitch)layoutInflater.inflate(R.layout.passlock_options_actionbar, null);
        inst.configure(titleResId, onBackClickListener, isSwitchEnabled, switchIsOn, switchObserver);
        return inst;
    }

    /**
     * @param switchObserver - null if no need to observe on/off changes
     */
    public void configure(int titleResId, View.OnClickListener onBackClickListener,
                          boolean isSwitchEnabled, boolean switchIsOn,
                          CompoundButton.OnCheckedChangeListener switchObserver){

        // Child lookups run here, after inflation has added the children; neither constructor
        // binds them.
        bindViews();
        titleView.setText(titleResId);
        backView.setOnClickListener(onBackClickListener);

        // The state is set before the observer is attached, so this initial value is not reported
        // to switchObserver.
        switchView.setChecked(switchIsOn);
        switchView.setEnabled(isSwitchEnabled);
        // A disabled switch is also removed from the layout with GONE, not only greyed out.
        switchView.setVisibility(isSwitchEnabled ? View.VISIBLE : View.GONE);

        if (switchObserver != null)
            switchView.setOnCheckedChangeListener(switchObserver);
    }

    public SwitchCompat getSwitchView() {
        return switchView;
    }
}
