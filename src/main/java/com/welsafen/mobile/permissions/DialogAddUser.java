/*
 * A bottom-buttons dialog where the user picks a person and a permission level for a folder,
 * either by typing with server-backed autocomplete or by picking an email from the device
 * contacts. The arguments supply the folder id under "cloud_id", the known users under USERS and
 * the current permissions under EXISTING_PERMS. The add button checks the input against the
 * current permissions and the known users, settles on one SharedUser, keeps the chosen level and
 * calls the host's onRightBtnClicked; the host then reads both back through getUser and
 * getPermission. Unknown people are passed to the PermissionsFragment host for an invite only when
 * canInvite, which onAttach computes, is true. A picked contact arrives in onActivityResult and is
 * either put into the field or held in emailToRedirect until onResume.
 */
package com.welsafen.mobile.permissions;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.welsafen.commons.file.PermissionLevel;
import com.welsafen.commons.ui.ExtensionsKt;
import com.welsafen.mobile.R;
import com.welsafen.mobile.api.services.PermissionService;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.common.model.LegacyUserProvider;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.utils.NetworkUtils;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.mobile.utils.SearchHintHelper;
import com.welsafen.uicomponents.SnackbarUtils;
import app.permissions.PermissionsHelper;
import app.permissions.PermissionMessages;
import app.util2.EmailUtils;
import org.parceler.Parcels;
import retrofit2.Call;

import java.io.IOException;
import java.util.ArrayList;

public class DialogAddUser extends WelsafenBottomButtonsDialog implements UserPermissionProvider {
    protected static final String TAG = "DialogAddUser";
    protected static final String USERS = "users";
    public static final String EXISTING_PERMS = "existingPerms";
    /**
     * Its data comes only from the custom Filter set in getAdditionalContent, which queries the
     * server for each new input.
     */
    private UserSearchAdapter usersAdapter;
    /**
     * Set to true when an item is clicked in the dropdown and reset to false whenever new filter
     * results are published, so typing after a pick discards that pick.
     */
    protected boolean mUserSelected;
    private String folderId;
    /**
     * Read from the USERS argument in onCreate and may be null, so each loop over it is guarded.
     */
    private ArrayList<SharedUser> mAllUsers;
    /**
     * Holds a contact address that arrived while no view existed; getAdditionalContent puts it
     * into the field when the content is built.
     */
    private String email;
    /**
     * Set by onActivityResult for a contact email not found among mAllUsers; onResume handles it
     * once and clears it.
     */
    private String emailToRedirect;
    private AutoCompleteTextView autoCompleteTextView;
    /**
     * Overwritten with the spinner selection on every add click, before any validation, and
     * returned by getPermission.
     */
    private PermissionLevel pickedSpinner = PermissionLevel.VIEWER;
    /**
     * Stays null until an add click resolves a match; returned by getUser.
     */
    private SharedUser user;
    /**
     * Only onAttach sets this, and only to true; it is also handed to the search adapter.
     */
    private boolean canInvite;

    /**
     * When verifyPermission returns false here, the answer arrives in onRequestPermissionsResult
     * under the same request code 4, which opens the contacts on grant.
     */
    public static void handleContactsClick(DialogAddUser fragment, View v) {
        //if app does not require contacts permission
        if (!fragment.requireContactPermission()) {
            fragment.openContacts();
        } else {
            //check if user gave permission to access contacts, if not ask for it
            if (PermissionsHelper.verifyPermission(fragment, 4)) {
                fragment.openContacts();
            }
        }

    }

    /**
     * The event is null or ACTION_DOWN only once per key press, so the submit runs once rather
     * than also on key release; IME_NULL is consumed even when the network check fails.
     */
    public static boolean handleEditorAction(DialogAddUser fragment, TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_NULL) {
            if ((event == null || event.getAction() == KeyEvent.ACTION_DOWN)
                    && NetworkUtils.validateNetwork(fragment.getActivity())) {
                fragment.getOnRightBtnClickedListener().onClick(null);
            }
            return true;
        }
        return false;
    }

    public static DialogAddUser getInstance(Bundle bundle) {
        DialogAddUser dialog = new DialogAddUser();
        dialog.setArguments(bundle);
        return dialog;
    }

    private void initContactsButton(View layout) {
        View contacts = layout.findViewById(R.id.add_user_contacts);
        contacts.setOnClickListener(v -> handleContactsClick(this, v));
    }

    /**
     * Rebuilt whenever a user is chosen, because the options depend on the role of the SharedUser
     * stored as the field's tag. For a STD user with viewer-only preview enabled the list is
     * VIEWER_ONLY, VIEWER, EDITOR, FULL; without a selection OWNER is also offered. The host must
     * be a PermissionsFragment for the cast to succeed.
     */
    private SpinnerAdapter initSpinnerAdapter() {
        ArrayList<PermissionLevel> permissions = new ArrayList<>();
        if (((PermissionsFragment) getWelsafenDialogHost()).isViewerOnlyPreviewEnabled()) {
            permissions.add(PermissionLevel.VIEWER_ONLY);
        }

        permissions.add(PermissionLevel.VIEWER);
        permissions.add(PermissionLevel.EDITOR);
        permissions.add(PermissionLevel.FULL);
        permissions.add(PermissionLevel.OWNER);
        SharedUser selectedUser = autoCompleteTextView != null ? (SharedUser) autoCompleteTextView.getTag() : null;
        if (selectedUser != null && UserRole.STD == selectedUser.getRole()) {
            //can not assign owner permission to std user
            permissions.remove(PermissionLevel.OWNER);
        }
        PermissionLevelAdapter adapter = new PermissionLevelAdapter(getContext(), R.layout.simple_spinner_item, permissions);
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    /**
     * Only non-group entries are compared, by exact, case-sensitive equality with either the email
     * or the name; the EXISTING_PERMS argument must be present and Parcels-wrapped.
     */
    private boolean isUserAlreadyExist(String login) {
        Bundle arguments = getArguments();
        ArrayList<Permission> permsList = Parcels.unwrap(arguments.getParcelable(EXISTING_PERMS));
        for (Permission perm : permsList) {
            if (!perm.isGroup()) {
                if (login.equals(perm.getEmail()) || login.equals(perm.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    private void openContacts() {
        // Request code 32 is the one onActivityResult checks for the picked contact.
        Intent pickEmail = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Email.CONTENT_URI);
        ((Activity) getContext()).startActivityForResult(pickEmail, 32);
    }

    private boolean requireContactPermission() {
        return true;
    }

    @Override
    public View getAdditionalContent(LayoutInflater inflater, ViewGroup container) {
        View content = inflater.inflate(R.layout.dialog_additional_content_add_user, container, false);
        initContactsButton(content);
        //init spinner
        final Spinner spinner = content.findViewById(R.id.add_user_spinner);
        // Stays disabled until the text watcher sees at least one character.
        spinner.setEnabled(false);
        spinner.setAdapter(initSpinnerAdapter());
        autoCompleteTextView = content.findViewById(R.id.add_user_email);
        // Restores an address that a contact pick stored while no view existed.
        if (email != null) {
            autoCompleteTextView.setText(email);
        }
        autoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int start, int before,
                                      int count) {
                spinner.setEnabled(cs.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        usersAdapter = new UserSearchAdapter(getContext(), new ArrayList<>());
        usersAdapter.setFilter(new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                setupDropdownWidth();
                ArrayList<SharedUser> nonMembers = new ArrayList<>();
                PermissionService service = new PermissionService(getContext());
                Call<ArrayList<SharedUser>> callUsers = service.getPermissionsUsers(folderId, constraint.toString().trim(), 50);
                try {
                    nonMembers = callUsers.execute().body();
                } catch (IOException e) {
                    AppUtils.logException(TAG, "Exception", e, getActivity());
                    nonMembers = null;
                }
                // A null body or an IOException both end in an empty list with count left at zero.
                if (nonMembers == null) {
                    FilterResults failed = new FilterResults();
                    failed.values = new ArrayList<SharedUser>();
                    return failed;
                }
                // A placeholder row is added when the search finds nobody, unless the input is
                // exactly one space; for example "bob" with no hits shows one dummy row, while " "
                // shows nothing.
                if (nonMembers.isEmpty() && !constraint.toString().matches(" ")) {
                    nonMembers.add(SharedUser.createDummyUser());
                }

                FilterResults result = new FilterResults();
                result.values = nonMembers;
                result.count = nonMembers.size();
                return result;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread; replacing the data also clears any earlier pick, since a
                // new search makes it stale.
                usersAdapter.setUsers((ArrayList<SharedUser>) results.values);
                usersAdapter.setCurrentInput(constraint != null ? constraint.toString() : "");
                usersAdapter.notifyDataSetChanged();
                mUserSelected = false;
            }
        });
        usersAdapter.setCanInvite(canInvite);
        autoCompleteTextView.setAdapter(usersAdapter);
        // A dummy row without invite rights is ignored; a dummy with invite rights first asks the
        // host to invite the typed text. In both other cases the clicked item becomes the field's
        // tag and the spinner options are rebuilt for its role.
        autoCompleteTextView.setOnItemClickListener((parent, view, position, id) -> {
            if (((SharedUser) parent.getAdapter().getItem(position)).isDummy() && canInvite) {
                ((PermissionsFragment) getWelsafenDialogHost()).onInviteUserRequested(this, autoCompleteTextView.getText().toString());
            } else if (((SharedUser) parent.getAdapter().getItem(position)).isDummy()) {
                return;
            }
            mUserSelected = true;
            autoCompleteTextView.setTag(parent.getAdapter().getItem(position));
            spinner.setAdapter(initSpinnerAdapter());
        });
        autoCompleteTextView.setThreshold(0);
        autoCompleteTextView.setOnEditorActionListener((v, actionId, event) -> handleEditorAction(this, v, actionId, event));
        SearchHintHelper.setHintIfNeeded(autoCompleteTextView, new LegacyUserProvider(getContext()).get(), UserSettings.get(), getContext());
        autoCompleteTextView.requestFocus();
        // On phones the soft keyboard is forced open so typing can start at once.
        if (!ExtensionsKt.isTablet(requireContext())) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        return content;
    }

    @Override
    public View.OnClickListener getOnRightBtnClickedListener() {
        return mOnAddBtnClickedListener;
    }

    private View.OnClickListener mOnAddBtnClickedListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TextView input = getView().findViewById(R.id.add_user_email);
            Spinner spinner = getView().findViewById(R.id.add_user_spinner);
            // Read before validation, so getPermission reflects this click even if the checks
            // below reject it.
            pickedSpinner = (PermissionLevel) spinner.getSelectedItem();
            String login = input.getText().toString();

            //display messages
            if (TextUtils.isEmpty(login)) {
                SnackbarUtils.showMessageInContainer(DialogAddUser.this, DialogAddUser.this.getString(R.string.empty_field_msg));
                return;
            }
            if (isUserAlreadyExist(login)) {
                SnackbarUtils.showMessageInContainer(DialogAddUser.this, DialogAddUser.this.getString(R.string.user_already_has_permission, login));
                return;
            }
            //check if user email exists
            boolean doesExist = false;
            // set when more than one known user matches the input
            boolean hasSeveralMatches = false;
            // A known user matches when the input equals its full name, user name or email
            // exactly; dummies are skipped. The first real match is kept in user; a second one
            // sets hasSeveralMatches and stops the scan. For example two users both named "Ann
            // Lee" and input "Ann Lee" keep the first and set the flag. OWNER for a STD user is
            // rejected at once.
            if (mAllUsers != null) {
                for (SharedUser user : mAllUsers) {
                    String userFullname = user.getFullname();
                    String email = user.getEmail();
                    String login_name = user.getUserName();
                    if (login.equals(userFullname) || login.equals(login_name) || login.equals(email)) {
                        if (!user.isDummy()) {
                            //it is not possible to assign owner permission to standard user
                            if (pickedSpinner.equals(PermissionLevel.OWNER) && user.getRole() == UserRole.STD) {
                                SnackbarUtils.showMessageInContainer(DialogAddUser.this, DialogAddUser.this.getString(R.string.standard_users_can_not_be_granted_owner_permission));
                                return;
                            }
                            if (doesExist) {
                                hasSeveralMatches = true;
                                break;
                            }
                            DialogAddUser.this.user = user;
                            spinner.setAdapter(initSpinnerAdapter());
                            doesExist = true;
                        }
                    }
                }
            }
            // With invite rights an unknown input goes to the host's invite flow; without them the
            // user is told to choose an existing person.
            if (!doesExist && canInvite) {
                ((PermissionsFragment) getWelsafenDialogHost()).onInviteUserRequested(DialogAddUser.this, input.getText().toString());
                SnackbarUtils.showMessageInContainer(DialogAddUser.this, DialogAddUser.this.getString(R.string.user_was_not_found));
                return;
            } else if (!doesExist) {
                SnackbarUtils.showMessageInContainer(DialogAddUser.this, DialogAddUser.this.getString(R.string.user_not_found_choose_existing));
                return;
            }
            // With several matches the input alone is ambiguous, so a dropdown pick made since the
            // last search is required, and its tagged user replaces the first match.
            if (hasSeveralMatches && !DialogAddUser.this.mUserSelected) {
                SnackbarUtils.showMessageInContainer(DialogAddUser.this, DialogAddUser.this.getString(R.string.please_select_existing_user_from_list));
                return;
            }
            if (hasSeveralMatches) {
                DialogAddUser.this.user = (SharedUser) input.getTag();
                spinner.setAdapter(initSpinnerAdapter());
            }
            // The host reads the result back through getUser and getPermission.
            getWelsafenDialogHost().onRightBtnClicked(DialogAddUser.this);
        }
    };

    @Override
    public PermissionLevel getPermission() {
        return pickedSpinner;
    }

    @Override
    public SharedUser getUser() {
        return user;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AutoCompleteTextView autoCompleteTextView;
        // Only the contact-pick result with RESULT_OK is handled; any other result falls through.
        if (resultCode == Activity.RESULT_OK
                && requestCode == 32) {

            String address = "";
            Cursor phones = null;
            try {
                // The email column of the first row is read; any failure is logged and leaves
                // address empty, and the finally block still runs the follow-up.
                Uri result = data.getData();

                // query for everything email
                phones = getActivity().getContentResolver().query(result,
                        null, null, null, null);

                // selected email index from cursor
                int emailIdx = phones.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.DATA);

                // grab the first email
                phones.moveToFirst();

                address = phones.getString(emailIdx);

            } catch (Exception e) {
                AppUtils.logException(TAG, "Exception", e,getActivity());
            } finally {

                if (phones != null) {
                    phones.close();
                }

                // Addresses are neutralized before comparison, so a known user counts only if its
                // stored email equals the neutralized form.
                String neutralizedAddress = EmailUtils.neutralizeEmail(address);
                boolean isUserAlreadyExist = false;
                if (DialogAddUser.this.mAllUsers != null) {
                    for (SharedUser user : DialogAddUser.this.mAllUsers) {
                        if (user.getEmail() != null && neutralizedAddress.equals(user.getEmail())) {
                            isUserAlreadyExist = true;
                        }
                    }
                }
                // A new, non-empty address is deferred to onResume, which runs after this result
                // is delivered and where the invite flow can start.
                if (!isUserAlreadyExist && !TextUtils.isEmpty(address)) {
                    emailToRedirect = neutralizedAddress;
                } else {
                    // A known or empty address is shown in the field or reported; without a view
                    // it is kept in email for getAdditionalContent to apply.
                    if (getView() != null) {
                        autoCompleteTextView = getView().findViewById(R.id.add_user_email);
                        if (address.length() == 0) {
                            SnackbarUtils.showMessageInContainer(DialogAddUser.this, DialogAddUser.this.getString(R.string.no_email_for_contact));
                        } else {
                            autoCompleteTextView.setText(EmailUtils.neutralizeEmail(address));
                        }
                    } else {
                        email = EmailUtils.neutralizeEmail(address);
                    }
                }
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Three independent rules can grant invite rights, and any one suffices: admin role, power
        // role with the power-user setting, or either invite setting.
        UserRole userRole = AppUtils.getUserType(activity);
        if (userRole == UserRole.ADMIN) {
            canInvite = true;
        }
        UserSettings userSettings = UserSettings.get();
        if (userRole == UserRole.POWER && userSettings.getPowerUsersCanInviteStandardUsers()) {
            canInvite = true;
        }
        if (userSettings.getCanInvitePowerUsers() || userSettings.getCanInviteStdUsers()) {
            canInvite = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The folder id is what the search filter sends to the server with each query.
        folderId = getArguments().getString("cloud_id");
        mAllUsers = getArguments().getParcelableArrayList(USERS);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 4 is the request made in handleContactsClick; a denial shows an explanation with an
        // action instead of opening the contacts.
        if (requestCode == 4) {
            if (PermissionsHelper.permissionWasGranted(grantResults)) {
                openContacts();
            } else {
                SnackbarUtils.showMessageInContainer(
                        this,
                        PermissionsHelper.getErrorMessage(
                                getActivity(), R.string.runtime_permission_contacts), PermissionMessages.provideMessage(getActivity()), PermissionMessages.provideAction(getActivity()));
            }
        }
    }

    @Override
    public void onResume() {
        // With invite rights an address that already has a permission is placed in the field with
        // a notice; otherwise the host is asked to invite it. Without invite rights it is placed
        // in the field with a hint to choose an existing user. Clearing it afterwards makes this
        // run once per pick.
        if (emailToRedirect != null) {
            if (canInvite) {
                if (isUserAlreadyExist(emailToRedirect)) {
                    autoCompleteTextView.setText(emailToRedirect);
                    SnackbarUtils.showMessageInContainer(DialogAddUser.this, DialogAddUser.this.getString(R.string.user_already_has_permission, emailToRedirect));
                } else {
                    SnackbarUtils.showMessageInContainer(DialogAddUser.this, DialogAddUser.this.getString(R.string.user_was_not_found));
                    ((PermissionsFragment) getWelsafenDialogHost()).onInviteUserRequested(DialogAddUser.this, emailToRedirect);
                }
            } else {
                SnackbarUtils.showMessageInContainer(DialogAddUser.this, DialogAddUser.this.getString(R.string.user_not_found_choose_existing));
                autoCompleteTextView.setText(emailToRedirect);
            }
            emailToRedirect = null;
        }

        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Makes the dropdown span the input, the contacts button and some padding. Padding uses
     * integer division, so 480 dpi gives 480 / 160 * 10 = 30 px, while 240 dpi gives 1 * 10 = 10
     * px. Widths read before layout are zero.
     */
    public void setupDropdownWidth() {
        final int scale = getContext().getResources().getDisplayMetrics().densityDpi;
        int padding = scale / DisplayMetrics.DENSITY_MEDIUM * 10;
        int inputWidth = autoCompleteTextView.getWidth();
        int contactsButtonWidth = getView().findViewById(R.id.add_user_contacts).getWidth();
        int width = inputWidth + contactsButtonWidth + padding;
        autoCompleteTextView.setDropDownWidth(width);
    }
}
