/*
 * Routes IME editor actions from many text fields across the app to the handler that matches a
 * numeric kind, so one listener class serves login, sharing, project settings and PDF screens.
 * Each handler is a static method that takes the stored target plus the listener's arguments. Its
 * boolean result is returned to the TextView as whether the action was consumed.
 */
package com.welsafen.commons.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.welsafen.mobile.DialogNewItem;
import com.welsafen.mobile.folderdesc.DialogFolderDesc;
import com.welsafen.mobile.login.ui.fragment.DialogForgotPassword;
import com.welsafen.mobile.login.ui.fragment.LoginFlowComponentFragment;
import com.welsafen.mobile.passlock.DialogVerification;
import com.welsafen.mobile.permissions.DialogAddUser;
import com.welsafen.mobile.send.SendLinkView;
import com.welsafen.project.projectlocation.edit.EditLocationFragment;
import com.welsafen.project.settings.fragments.address.AddressFragment;
import com.welsafen.project.settings.fragments.general.GeneralFragment;
import com.welsafen.uploadlinks.ui.emaillink.EmailLinkFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.pspdfkit.ui.PdfPasswordView;
import com.pspdfkit.ui.inspector.views.ScaleCalibrationPickerInspectorView;
import com.pspdfkit.ui.inspector.views.ScaleNameInspectorView;

import app.binding2.EditProjectLocationBinding;
import app.binding2.ProjectAddressBinding;
import app.binding2.ProjectGeneralBinding;

public final class EditorActionDispatcher implements TextView.OnEditorActionListener {
    /**
     * Selects the handler in onEditorAction and must match the runtime type of target, because
     * each case casts target to one specific class.
     */
    public final int kind;
    /**
     * Object passed to the handler: a view, dialog, fragment, custom view or view binding,
     * depending on kind.
     */
    public final Object target;

    public EditorActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int kind = this.kind;
        Object obj = this.target;
        // Kinds 0 to 13 each name one handler; 14 and any other value reach the default case. A
        // kind paired with a target of the wrong type throws ClassCastException at the cast.
        switch (kind) {
            case 0:
                return ExtensionsKt.onEditorActionHideKeyboard((TextInputEditText) obj, textView, actionId, keyEvent);
            case 1:
                return DialogNewItem.onEditorActionDone((DialogNewItem) obj, textView, actionId, keyEvent);
            case 2:
                return DialogFolderDesc.handleEditorAction((DialogFolderDesc) obj, textView, actionId, keyEvent);
            case 3:
                return DialogForgotPassword.onEditorAction((DialogForgotPassword) obj, textView, actionId, keyEvent);
            case 4:
                return LoginFlowComponentFragment.bridgeEditorAction((LoginFlowComponentFragment) obj, textView, actionId, keyEvent);
            case 5:
                return DialogVerification.onEditorAction((DialogVerification) obj, textView, actionId, keyEvent);
            case 6:
                return DialogAddUser.handleEditorAction((DialogAddUser) obj, textView, actionId, keyEvent);
            case 7:
                return SendLinkView.emailEditorActionHandler((SendLinkView) obj, textView, actionId, keyEvent);
            case 8:
                // Kinds 8 to 10 take a view binding as target rather than a fragment instance.
                return EditLocationFragment.onLocationNameEditorAction((EditProjectLocationBinding) obj, textView, actionId, keyEvent);
            case 9:
                return AddressFragment.onPostalCodeEditorAction((ProjectAddressBinding) obj, textView, actionId, keyEvent);
            case 10:
                return GeneralFragment.onEditorAction((ProjectGeneralBinding) obj, textView, actionId, keyEvent);
            case 11:
                // Kind 11 accepts any View as target.
                return EmailLinkFragment.onHideKeyboardEditorAction((View) obj, textView, actionId, keyEvent);
            case 12:
                return PdfPasswordView.b((PdfPasswordView) obj, textView, actionId, keyEvent);
            case 13:
                return ScaleCalibrationPickerInspectorView.c((ScaleCalibrationPickerInspectorView) obj, textView, actionId, keyEvent);
            default:
                return ScaleNameInspectorView.b((ScaleNameInspectorView) obj, textView, actionId, keyEvent);
        }
    }
}
