/*
 * Wires a PasswordViewBinding to the password layout. It fills the continue button, password
 * field, text input layout, title and explanation fields, and connects three events: a debounced
 * continue click to onContinueClicked, the keyboard editor action to onPasswordEditorAction, and
 * every finished text edit to validateContinueButtonEnabled. The views and the watcher are kept so
 * that unbind can detach exactly what was attached.
 */
package com.welsafen.mobile.universalpreview.fetching;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsafen.mobile.R;
import com.google.android.material.textfield.TextInputLayout;

public class UniversalPreviewFetchingViewFactory$PasswordViewBinding_ViewBinding implements Unbinder {
    private UniversalPreviewFetchingViewFactory.PasswordViewBinding target;

    /**
     * Kept so unbind can remove the continue button's click listener.
     */
    private View continueView;

    private View passwordInputView;
    /**
     * Kept as a field because removeTextChangedListener needs the same watcher instance that was
     * added.
     */
    private TextWatcher passwordTextWatcher;

    public UniversalPreviewFetchingViewFactory$PasswordViewBinding_ViewBinding(UniversalPreviewFetchingViewFactory.PasswordViewBinding target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.universal_preview_fetching_password_btn, "field 'continueBtn' and method 'onContinueClicked'");
        target.continueBtn = Utils.castView(view, R.id.universal_preview_fetching_password_btn, "field 'continueBtn'", Button.class);
        continueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onContinueClicked();
            }
        });
        // The password input is looked up once and used for the field, the editor action listener
        // and the text watcher.
        view = Utils.findRequiredView(source, R.id.universal_preview_fetching_password_input, "field 'passwordView', method 'onPasswordEditorAction', and method 'validateContinueButtonEnabled'");
        target.passwordView = Utils.castView(view, R.id.universal_preview_fetching_password_input, "field 'passwordView'", EditText.class);
        passwordInputView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                // Only the action id is passed on; the returned boolean tells the platform whether
                // the action was consumed.
                return target.onPasswordEditorAction(p1);
            }
        });
        passwordTextWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            // Runs after every change, including the setText done when the form is populated, so
            // the stored password and the button state follow each edit.
            public void afterTextChanged(Editable p0) {
                target.validateContinueButtonEnabled();
            }
        };
        ((TextView) view).addTextChangedListener(passwordTextWatcher);
        target.til = Utils.findRequiredViewAsType(source, R.id.universal_preview_fetching_password_til, "field 'til'", TextInputLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.explanationMessage = Utils.findRequiredViewAsType(source, R.id.explanation_message, "field 'explanationMessage'", TextView.class);
    }

    public void unbind() {
        UniversalPreviewFetchingViewFactory.PasswordViewBinding target = this.target;
        // Clearing target first makes a repeated unbind throw here instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.continueBtn = null;
        target.passwordView = null;
        target.til = null;
        target.title = null;
        target.explanationMessage = null;

        continueView.setOnClickListener(null);
        continueView = null;
        ((TextView) passwordInputView).setOnEditorActionListener(null);
        ((TextView) passwordInputView).removeTextChangedListener(passwordTextWatcher);
        passwordTextWatcher = null;
        passwordInputView = null;
    }
}
