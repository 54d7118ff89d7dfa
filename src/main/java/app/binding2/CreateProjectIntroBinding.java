/*
 * Binds an intro layout whose root is a LinearLayout to its two MaterialButton children, continue
 * and not-now. inflate creates the view without attaching it, adds it to parent only when
 * attachToParent is true, then defers to bind, which resolves each button by id and throws a
 * NullPointerException naming the first one absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.ids.LayoutIds;
import app.ids.ResourceIds;

public final class CreateProjectIntroBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Both button fields are non-null on any instance, because the private constructor is reached
     * only through bind after its checks.
     */
    public final MaterialButton buttonContinue;
    public final MaterialButton buttonNotNow;

    private CreateProjectIntroBinding(LinearLayout rootView, MaterialButton buttonContinue, MaterialButton buttonNotNow) {
        this.rootView = rootView;
        this.buttonContinue = buttonContinue;
        this.buttonNotNow = buttonNotNow;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CreateProjectIntroBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CreateProjectIntroBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.view_create_project_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CreateProjectIntroBinding bind(View rootView) {

        int buttonContinueId = ResourceIds.button_continue;
        MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, buttonContinueId);
        // getResourceName turns the int id into its full resource name, so the message says which
        // view is absent rather than giving a bare number.
        if (buttonContinue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(buttonContinueId)));
        }

        int buttonNotNowId = ResourceIds.button_not_now;
        MaterialButton buttonNotNow = ViewBindings.findChildViewById(rootView, buttonNotNowId);
        if (buttonNotNow == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(buttonNotNowId)));
        }
        return new CreateProjectIntroBinding((LinearLayout) rootView, buttonContinue, buttonNotNow);
    }
}
