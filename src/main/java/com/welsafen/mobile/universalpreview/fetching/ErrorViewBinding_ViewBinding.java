/*
 * Connects an ErrorViewBinding to its views. The constructor looks up the icon, title, message,
 * retry and open-in views by id, stores them in the target's fields, and routes retry clicks to
 * target.retry(); unbind reverses all of this.
 */
package com.welsafen.mobile.universalpreview.fetching;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsafen.mobile.R;

public class ErrorViewBinding_ViewBinding implements Unbinder {

    private ErrorViewBinding target;
    private View retryView;

    public ErrorViewBinding_ViewBinding(ErrorViewBinding target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has the wrong type, so the layout
        // must contain all five views.
        target.errorIcon = Utils.findRequiredViewAsType(source, R.id.universal_preview_error_image, "field 'errorIcon'", ImageView.class);
        target.errorTitle = Utils.findRequiredViewAsType(source, R.id.universal_preview_error_title, "field 'errorTitle'", TextView.class);
        target.errorMessage = Utils.findRequiredViewAsType(source, R.id.universal_preview_error_message, "field 'errorMessage'", TextView.class);
        // The retry view is fetched once as a plain View, so the same object serves the field, the
        // click listener and retryView, which unbind needs in order to detach the listener.
        View view = Utils.findRequiredView(source, R.id.universal_preview_error_retry, "field 'errorRetry' and method 'retry'");
        target.errorRetry = Utils.castView(view, R.id.universal_preview_error_retry, "field 'errorRetry'", Button.class);
        retryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.retry();
            }
        });
        target.openIn = Utils.findRequiredViewAsType(source, R.id.universal_preview_error_open_in, "field 'openIn'", Button.class);
    }

    public void unbind() {
        ErrorViewBinding target = this.target;
        // A second unbind throws, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.errorIcon = null;
        target.errorTitle = null;
        target.errorMessage = null;
        target.errorRetry = null;
        target.openIn = null;

        retryView.setOnClickListener(null);
        retryView = null;
    }
}
