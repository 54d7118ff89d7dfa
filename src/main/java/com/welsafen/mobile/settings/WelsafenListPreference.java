/*
 * A ListPreference whose dialog uses a custom title view with a close button. The dialog is then
 * placed at the bottom of the screen at full display width. onPrepareDialogBuilder runs while the
 * dialog is being built, and showDialog adjusts the window once super has shown it.
 */
package com.welsafen.mobile.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.preference.ListPreference;
import android.util.AttributeSet;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.welsafen.mobile.R;

public class WelsafenListPreference extends ListPreference {
    private AlertDialog.Builder mBuilder;
    private View mCustom;

    public WelsafenListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        super.onPrepareDialogBuilder(builder);
        final LayoutInflater layoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The title layout is inflated with no parent because the builder attaches it as the
        // dialog's custom title.
        View view = layoutInflater.inflate(R.layout.dialog_title, null);

        TextView title = (TextView) view.findViewById(R.id.dialog_title);
        // setTextSize(float) takes scaled pixels, so the title is 22sp.
        title.setTextSize(22);
        title.setText(getDialogTitle());

        // set the handler on the button.
        View close = view.findViewById(R.id.dialog_btn_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getDialog() is read at click time, when it returns the dialog that is currently
                // shown.
                getDialog().cancel();
            }
        });

        // setCustomTitle replaces the default title area.
        builder.setCustomTitle(view);
    }

    @Override
    protected void showDialog(Bundle state) {
        // super creates and shows the dialog, so getDialog() is non-null for the window changes
        // below.
        super.showDialog(state);

        // Dock the dialog to the bottom and stretch it to the full display width
        Display display = getDialog().getWindow().getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        // point.x is the display width in pixels, so a 1080-pixel-wide display gives a
        // 1080-pixel-wide dialog.
        params.width = point.x;
        // The modified attributes take effect only once they are written back to the window.
        getDialog().getWindow().setAttributes(params);
    }
}
