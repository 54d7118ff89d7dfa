/*
 * Connects AutouploadInfoFragment's explanation text, image and next button to its fields. Clicks
 * on the button go to onNextBtnClicked through a debouncing listener. The button view is kept here
 * so that unbind can remove that listener after clearing the fragment's references.
 */
package com.welsafen.autoupload.widget.setup;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsafen.mobile.R;

public class AutouploadInfoFragment_ViewBinding implements Unbinder {
    private AutouploadInfoFragment target;
    private View view7f0a00ae;

    public AutouploadInfoFragment_ViewBinding(final AutouploadInfoFragment target, View source) {
        this.target = target;
        // The text field is found by the explanation id. Each lookup throws if the view is missing
        // or is of another type.
        target.infoText = Utils.findRequiredViewAsType(source, R.id.autoupload_setup_explanation, "field 'infoText'", TextView.class);
        target.infoImage = Utils.findRequiredViewAsType(source, R.id.autoupload_info_image, "field 'infoImage'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.autoupload_setup_next_btn, "field 'button' and method 'onNextBtnClicked'");
        target.button = Utils.castView(view, R.id.autoupload_setup_next_btn, "field 'button'", Button.class);
        this.view7f0a00ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onNextBtnClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AutouploadInfoFragment target = this.target;
        // A second unbind throws, because target is null after the first one.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.infoText = null;
        target.infoImage = null;
        target.button = null;
        // Removing the listener drops the view's link to the fragment, which the anonymous
        // listener captured.
        this.view7f0a00ae.setOnClickListener(null);
        this.view7f0a00ae = null;
    }
}
