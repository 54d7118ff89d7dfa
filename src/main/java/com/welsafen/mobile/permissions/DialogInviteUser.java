/*
 * Builds the invite-user dialog content: an email field, a username field that follows the email's
 * local part, a permission-level spinner and a user-type spinner. The email can be typed or taken
 * from a contact chosen in the contacts picker. The add button and the enter key on the username
 * both run onAddUserClick, which checks the inputs in order and, when all pass, passes this dialog
 * to the host's onRightBtnClicked. getUser() and getPermission() read the views again and turn
 * spinner positions into enum values, so the spinner lists built in the init methods must stay in
 * step with those mappings.
 */
package com.welsafen.mobile.permissions;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.welsafen.commons.file.PermissionLevel;
import com.welsafen.commons.ui.ExtensionsKt;
import com.welsafen.mobile.R;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.login.repo.DomainRepository;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.mobile.utils.NetworkUtils;
import com.welsafen.uicomponents.SnackbarUtils;
import app.util2.EmailUtils;
import app.util2.UsernameValidator;

import java.util.ArrayList;

/**
 * Dialog for inviting a user: collects email, username, permission level and user type. The host
 * returned by getWelsafenDialogHost() is cast to PermissionsFragment in several places, so it must
 * be one.
 */
public class DialogInviteUser extends WelsafenBottomButtonsDialog implements UserPermissionProvider {
    /**
     * Argument key for an email that prefills the form; onActivityResult also writes a picked
     * contact here when the view does not exist yet.
     */
    public static final String EMAIL = "EMAIL";
    protected static final String TAG = "DialogInviteUser";
    /**
     * Held in a field so getOnRightBtnClickedListener hands back one instance, which
     * onSubmitEditorAction also calls directly.
     */
    private View.OnClickListener mOnAddBtnClickedListener = this::onAddUserClick;

    public static DialogInviteUser getInstance(Bundle data) {
        DialogInviteUser inviteUserDialog = new DialogInviteUser();
        inviteUserDialog.setArguments(data);
        return inviteUserDialog;
    }

    private void initContactsButton(View view) {
        View contacts = view.findViewById(R.id.add_user_contacts);
        contacts.setOnClickListener(this::onOpenContactPicker);
    }

    private SpinnerAdapter initSpinnerAdapter() {
        ArrayList<PermissionLevel> permissionLevels = new ArrayList<>();
        // The list order here is what getPermission relies on: it adds 1 to the position when
        // VIEWER_ONLY is first in the list, and 2 when it is not.
        if (((PermissionsFragment) getWelsafenDialogHost()).isViewerOnlyPreviewEnabled()) {
            permissionLevels.add(PermissionLevel.VIEWER_ONLY);
        }
        permissionLevels.add(PermissionLevel.VIEWER);
        permissionLevels.add(PermissionLevel.EDITOR);
        permissionLevels.add(PermissionLevel.FULL);
        permissionLevels.add(PermissionLevel.OWNER);
        PermissionLevelAdapter spinnerAdapter = new PermissionLevelAdapter(getContext(), android.R.layout.simple_spinner_item, permissionLevels);
        spinnerAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);

        return spinnerAdapter;
    }

    /**
     * getUser() uses the selected position as an index into UserRole.values(), so each position in
     * this list is read as that UserRole ordinal. Only the employee label is mapped back to its
     * role.
     */
    private SpinnerAdapter initSpinnerTypeAdapter() {
        // Labels only; getUser turns the chosen entry back into a role by its position or by
        // matching the employee label.
        ArrayList roles = new ArrayList<String>();
        UserRole userType = AppUtils.getUserType(getContext());
        if (userType == UserRole.ADMIN) {
            roles.add(getContext().getString(R.string.non_employee)); //standard
            roles.add(getContext().getString(R.string.employee)); //poweruser
            roles.add(getContext().getString(R.string.administrator)); //admin
        } else if (UserSettings.get().getCanInviteStdUsers() || (userType == UserRole.POWER && UserSettings.get().getPowerUsersCanInviteStandardUsers())) {
            roles.add(getContext().getString(R.string.non_employee));
            if (UserSettings.get().getCanInvitePowerUsers()) {
                roles.add(getContext().getString(R.string.employee));
            }
        } else if (UserSettings.get().getCanInvitePowerUsers()) {
            roles.add(getContext().getString(R.string.employee));
        }
        ArrayAdapter<String> adapterType = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, roles);
        adapterType.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_single);
        return adapterType;
    }

    /**
     * When a user hits enter on the username EditText, submit the dialog if the network is available
     */
    private boolean onSubmitEditorAction(TextView v, int actionId, KeyEvent event) {
        // IME_NULL is what an enter key press reports; both the down and up events are consumed,
        // but the guard below submits only on the down event (or when there is no event), so one
        // press submits once.
        if (actionId == EditorInfo.IME_NULL) {
            if ((event == null || event.getAction() == KeyEvent.ACTION_DOWN)
                    && NetworkUtils.validateNetworkWithDefaultMessage(getActivity())) {
                // Passing null is allowed here because onAddUserClick never reads its view
                // argument.
                getOnRightBtnClickedListener().onClick(null);
            }
            return true;
        }
        return false;
    }

    private boolean onFocusUsernameEditorAction(TextView v, int actionId, KeyEvent event) {
        // Moves focus from the email field to the username field when the keyboard's next action
        // is pressed.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            View usernameField = getView().findViewById(R.id.add_user_username);
            usernameField.requestFocus();
            return true;
        } else {
            return false;
        }
    }

    private void onOpenContactPicker(View view) {
        // Opens the system picker over contact email rows, so the returned URI points at a single
        // email row.
        Intent intent = new Intent(Intent.ACTION_PICK,
                ContactsContract.CommonDataKinds.Email.CONTENT_URI);
        ((Activity) getContext()).startActivityForResult(intent, 33);
    }

    private void onAddUserClick(View view) {
        Spinner spinner = (Spinner) getView().findViewById(R.id.add_user_spinner);
        Spinner spinnerType = (Spinner) getView().findViewById(R.id.add_user_type);
        Object typeItem = spinnerType.getSelectedItem();
        Object permissionLevel = spinner.getSelectedItem();
        // Checked first, before any field check: a non-employee type combined with the OWNER level
        // is refused.
        if (typeItem.equals(getString(R.string.non_employee)) && permissionLevel.equals(PermissionLevel.OWNER)) {
            showMessage(getString(R.string.standard_users_can_not_be_granted_owner_permission));
            return;
        }

        AutoCompleteTextView emailField = (AutoCompleteTextView) getView().findViewById(R.id.add_user_email);
        EditText usernameField = (EditText) getView().findViewById(R.id.add_user_username);
        // The checks run in this order: username not blank, email valid, username length, username
        // format. The first one that fails shows a snackbar, moves focus to the field at fault and
        // stops.
        if (usernameField.getText().toString().trim().isEmpty()) {
            showMessage(getString(R.string.enter_valid_username));
            // Focus is cleared from whatever view holds it before requestFocus, so the field at
            // fault is the one that gains focus.
            if (getActivity().getCurrentFocus() != null) {
                getActivity().getCurrentFocus().clearFocus();
            }
            usernameField.requestFocus();
            return;
        }
        if (!EmailUtils.isEmailValid(emailField.getText().toString())) {
            showMessage(getString(R.string.enter_valid_email));
            if (getActivity().getCurrentFocus() != null) {
                getActivity().getCurrentFocus().clearFocus();
            }
            emailField.requestFocus();
            return;
        }
        if (!UsernameValidator.isUsernameLengthValid(usernameField.getText().toString())) {
            showMessage(getString(R.string.username_length_validation_failed));
            if (getActivity().getCurrentFocus() != null) {
                getActivity().getCurrentFocus().clearFocus();
            }
            usernameField.requestFocus();
            return;
        }
        if (!UsernameValidator.isUsernameValid(usernameField.getText().toString())) {
            showMessage(getString(R.string.username_validation_failed));
            if (getActivity().getCurrentFocus() != null) {
                getActivity().getCurrentFocus().clearFocus();
            }
            usernameField.requestFocus();
            return;
        }

        // Reached only when every check passes; the host gets this dialog as the
        // UserPermissionProvider to read from.
        getWelsafenDialogHost().onRightBtnClicked(this);
    }

    private void showMessage(String message) {
        SnackbarUtils.showMessageInContainer(this, message);
    }

    @Override
    public View getAdditionalContent(LayoutInflater inflater, ViewGroup container) {
        final View addView = inflater.inflate(R.layout.dialog_additional_content_invite_user, container, false);

        initContactsButton(addView);

        final AutoCompleteTextView emailField = (AutoCompleteTextView) addView.findViewById(R.id.add_user_email);

        final EditText userName = (EditText) addView.findViewById(R.id.add_user_username);

        // initialize permission level spinner
        Spinner spinner = (Spinner) addView.findViewById(R.id.add_user_spinner);
        spinner.setAdapter(initSpinnerAdapter());

        Spinner spinnerType = (Spinner) addView.findViewById(R.id.add_user_type);
        spinnerType.setAdapter(initSpinnerTypeAdapter());

        // A picked contact stored while no view existed ends up here as well, so the form is
        // filled when the content is rebuilt.
        final String defaultEmail = getArguments().getString(EMAIL);
        if (!TextUtils.isEmpty(defaultEmail)) {
            if (defaultEmail.contains("@")) {
                emailField.setText(defaultEmail);
                userName.setText(defaultEmail.split("@")[0]);
            } else {
                emailField.setText(defaultEmail);
                userName.setText(defaultEmail);
            }
        }

        // Enter on the username submits, while the email field's next action (set below) only
        // moves focus.
        userName.setOnEditorActionListener(this::onSubmitEditorAction);

        emailField.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Every email edit overwrites the username, so any username typed earlier is lost when
            // the email changes.
            @Override
            public void afterTextChanged(Editable s) {
                String emailValue = s.toString();
                // The length check covers input like "@", which splits to an empty array; that
                // case falls to the else branch and copies "@" as it is. "@abc" splits to ["",
                // "abc"] and gives an empty username.
                if (emailValue.contains("@") && emailValue.split("@").length > 0) {
                    userName.setText(emailValue.split("@")[0]);
                } else {
                    userName.setText(emailValue);
                }
            }
        });

        emailField.setOnEditorActionListener(this::onFocusUsernameEditorAction);

        emailField.requestFocus();

        // On phones the keyboard opens together with the dialog so the focused email field can be
        // typed into at once; on tablets the window's default input mode is kept.
        if (!ExtensionsKt.isTablet(requireContext())) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }

        return addView;
    }

    @Override
    public View.OnClickListener getOnRightBtnClickedListener() {
        return mOnAddBtnClickedListener;
    }


    @Override
    public PermissionLevel getPermission() {
        Spinner spinner = (Spinner) getView().findViewById(R.id.add_user_spinner);
        // With viewer-only enabled, position 0 (VIEWER_ONLY) reads PermissionLevel.values()[1];
        // without it, position 0 (VIEWER) reads values()[2]. This depends on the enum's
        // declaration order lining up with the list built in initSpinnerAdapter.
        PermissionLevel permissionLevel = PermissionLevel.values()[spinner.getSelectedItemPosition() + (((PermissionsFragment) getWelsafenDialogHost()).isViewerOnlyPreviewEnabled() ? 1 : 2)];
        return permissionLevel;
    }

    @Override
    public SharedUser getUser() {
        AutoCompleteTextView emailField = (AutoCompleteTextView) getView().findViewById(R.id.add_user_email);

        EditText userName = (EditText) getView().findViewById(R.id.add_user_username);

        Spinner spinnerType = (Spinner) getView().findViewById(R.id.add_user_type);

        // The employee label maps to the power role; otherwise the spinner position is used
        // directly as a UserRole ordinal.
        UserRole role = getString(R.string.employee).equals(spinnerType.getSelectedItem())
                ? UserRole.POWER : UserRole.values()[spinnerType.getSelectedItemPosition()];
        // The username and email are taken from the fields as typed, without trimming.
        return new SharedUser(userName.getText().toString(), role,
                null, emailField.getText().toString(), null);
    }

    /**
     * Save user's email if he picked one of his contacts
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the form as it is.
        if (resultCode != Activity.RESULT_OK)
            return;
        // fetch the contact's email for the requesting activity
        if (requestCode == 33) {
            Cursor cursor = null;
            // Stays empty if the query or column lookup throws, which leads to the no-email
            // message below.
            String email = "";
            try {
                Uri result = data.getData();
                cursor = getActivity().getContentResolver().query(result, null, null, null, null);
                cursor.moveToFirst();
                int column = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.DATA);
                email = cursor.getString(column);
            } catch (Exception e) {
                AppUtils.logException(TAG, "Exception", e, getActivity());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                // Runs even after an exception. The return inside this finally ends the method
                // once the message has been shown.
                if (getView() != null) {
                    // store value in UI
                    TextView emailField = (TextView) getView().findViewById(R.id.add_user_email);
                    if (email.length() == 0) {
                        showMessage(getString(R.string.no_email_for_contact));
                        return;
                    }

                    // The picked email is set through the field, so the TextWatcher also fills in
                    // the username.
                    emailField.setText(EmailUtils.neutralizeEmail(email));
                } else {
                    // store value in the dialog argument bundle
                    getArguments().putString(EMAIL, EmailUtils.neutralizeEmail(email));
                }
            }
        }
    }


    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling still notifies the host through onAddUserClicked.
        super.onCancel(dialog);
        ((PermissionsFragment) getWelsafenDialogHost()).onAddUserClicked();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getView() != null) {
            // The content is laid out and measured again, without size limits, for the new
            // configuration.
            getView().requestLayout();
            getView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        }
    }
}
