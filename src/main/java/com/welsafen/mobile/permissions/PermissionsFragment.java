/*
 * Shows and edits the users and groups that have access to one path, and keeps every edit local
 * until the screen is left. On a fresh start the permission list, the group names and the user
 * list come from PermissionService. After a restore they come from the saved state. Adding a
 * group, adding a user or inviting a new user goes through child dialogs, and their callbacks
 * (onGroupClicked, onRightBtnClicked) insert a new entry, re-sort the list and raise the modified
 * flag. Leaving calls onFinish, which asks for confirmation when there are edits. Confirming
 * returns the edited list and the path as the action result. Dialogs are told apart by id and tag:
 * 701 is invite, 702 is add user and 4 is the save prompt.
 */
package com.welsafen.mobile.permissions;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.welsafen.analytics.events.PermissionsEvents;
import com.welsafen.commons.AppConstants;
import com.welsafen.commons.CommonExtensionsKt;
import com.welsafen.commons.exeptions.ApiIoException;
import com.welsafen.commons.file.PermissionLevel;
import com.welsafen.featureflag.PermissionFlag;
import com.welsafen.mobile.R;
import com.welsafen.mobile.actionpanel.common.ActionFragment;
import com.welsafen.mobile.api.model.EntryPermissions;
import com.welsafen.mobile.api.services.PermissionService;
import com.welsafen.mobile.common.dialog.WelsafenAlertDialog;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.common.dialog.WelsafenDialog;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.model.FileItemType;
import com.welsafen.mobile.model.FolderIconKt;
import com.welsafen.mobile.utils.BottomButtonViews;
import com.welsafen.mobile.utils.FileDescriptionViews;
import com.welsafen.mobile.utils.FragmentUtils;
import com.welsafen.mobile.utils.NetworkUtils;
import com.welsafen.uicomponents.SnackbarUtils;
import androidx.core.content.ContextCompat;
import controller.ToStringHelper;
import org.parceler.Parcels;
import subscribers.SafeSubscriber;
import app.text.StringUtilsKt;
import app.common.util.NetworkStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class PermissionsFragment extends ActionFragment implements WelsafenDialog.WelsafenDialogHost {

    /**
     * Used as both the id and the fragment tag of the save prompt. onRightBtnClicked matches this
     * id to return the edited list.
     */
    private static final int DIALOG_ID_SAVE_PERMS = 4;

    /**
     * Callback the row adapter uses to report edits back to this fragment. The fragment's instance
     * is handed to the adapter in onViewCreated.
     */
    public interface ModificationController {

        void setModified(boolean modified);

        void onPermissionRemoved(int index);
    }

    /**
     * Working list of permissions. It stays null until the server load finishes or state is
     * restored, and each insert re-sorts it with Permission.getComparator.
     */
    private ArrayList<Permission> mPermissions;
    /**
     * Group names offered by the add-group dialog. onAddGroupClicked does nothing while this is
     * null.
     */
    private ArrayList<String> mGroups;
    /**
     * Users passed to the add-user dialog in its arguments.
     */
    private ArrayList<SharedUser> mAllUsers;

    protected PermissionRowAdapter mAdapter;

    /**
     * Raised by any add, invite or adapter edit. While it is false, getPermsToSend returns null,
     * so leaving skips the save prompt.
     */
    private boolean mPermissionsModified;

    /**
     * Feature flag read from the user's preferences each time the view is created, and passed to
     * the adapter.
     */
    private boolean viewerOnlyPreviewEnabled;

    /**
     * Blocking dialog shown while an invite request runs. If one is already showing it is reused
     * instead of opening a second.
     */
    private ProgressDialog mProgress;
    /**
     * Inline indicator shown only during the initial server load.
     */
    private View mProgressIndicator;

    public boolean didProcessSaveDialog;

    /**
     * Packs the arguments that the rest of the class reads by key. The item type later picks the
     * folder icon. readOnly must not be null, because putBoolean unboxes it.
     */
    public static PermissionsFragment getInstance(String fileName, String path,
                                                  Boolean readOnly, String cloudId, FileItemType type) {
        Bundle retval = new Bundle();
        retval.putString("filename", fileName);
        retval.putString("path", path);
        retval.putBoolean("perms_read_only", readOnly);
        retval.putString("cloud_id", cloudId);
        retval.putSerializable("file_row_item_type", type);

        PermissionsFragment retObject = new PermissionsFragment();
        retObject.setArguments(retval);
        return retObject;
    }

    private ModificationController mModifController = new ModificationController() {

        // updateDescription reads only mPermissions, so running it before the flag changes does
        // not alter the summary.
        public void setModified(boolean modified) {
            updateDescription();
            mPermissionsModified = modified;
        }

        // Reads the entry at index, so this must run while the row being removed is still in
        // mPermissions. A removed group goes back into mGroups, re-sorted, so it can be picked
        // again; a name already present is not added twice.
        public void onPermissionRemoved(int index) {
            Permission p = mPermissions.get(index);
            if (p.isGroup() && !mGroups.contains(p.getDisplayName())) {
                mGroups.add(p.getDisplayName());
                Collections.sort(mGroups);
            }
        }
    };

    /**
     * Receives the server load. Success replaces all three lists, hands the permissions to the
     * adapter and hides the indicator. An error only hides the indicator, so the lists stay null:
     * group adding does nothing, and adding a user just closes the dialog.
     */
    private rx.Observer<EntryPermissions> getPermissionsObserver = new SafeSubscriber<EntryPermissions>() {
        @Override
        public void safeOnNext(EntryPermissions result) {
            // The fragment may have been detached while the request ran; in that case the result
            // is dropped.
            if (getActivity() == null) return;
            mPermissions = result.getPermissions();
            mGroups = result.getGroups();
            mAllUsers = result.getUsers();
            mAdapter.setData(mPermissions);
            mAdapter.notifyDataSetChanged();
            // The summary is only shown once the list exists, so it is refreshed here rather than
            // when the view was built.
            updateDescription();
            setProgressIndicatorVisibility(false);
        }

        @Override
        public void onError(Throwable e) {
            setProgressIndicatorVisibility(false);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_permissions, container, false);
    }

    @Override
    public void initFileDescription(View view) {
        initFileDescription(getFileName(), view);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initProgressIndicator(view);

        // Read again on every view creation, so a recreated view picks up the current flag value.
        viewerOnlyPreviewEnabled = ServiceLocator.getLegacyCurrentUserPrefsManager().get(PermissionFlag.ViewerOnlyPreviewEnabled.INSTANCE);

        // A fresh start loads from the server. A restore reuses the saved list and flag, so
        // unsaved edits survive rotation, and loads from the server if no list was saved.
        if (savedInstanceState == null) {
            getPermissions();
        } else {
            // onSaveInstanceState stores the list wrapped by Parceler under this key, so it has to
            // be unwrapped the same way.
            mPermissions = (ArrayList<Permission>) Parcels.unwrap(savedInstanceState.getParcelable("PERMISSIONS"));
            mAllUsers = savedInstanceState.getParcelableArrayList("USERS");
            mGroups = savedInstanceState.getStringArrayList("GROUPS");
            mPermissionsModified = savedInstanceState.getBoolean("MODIFIED");
            if (mPermissions == null) {
                getPermissions();
            }
        }

        // With restored data the summary can be shown at once. After a fresh start it appears only
        // when the observer calls updateDescription.
        if (mPermissions != null) {
            TextView summaryView = (TextView) view.findViewById(R.id.permissions_summary);
            summaryView.setText(getSummaryText());
            summaryView.setVisibility(View.VISIBLE);
        }

        // The read-only argument and the preview flag decide how the adapter draws and edits rows.
        mAdapter = new PermissionRowAdapter(getActivity(), getArguments().getBoolean("perms_read_only"), viewerOnlyPreviewEnabled);
        mAdapter.setPermissionsModifiedController(mModifController);
        ListView list = (ListView) view.findViewById(R.id.permissions);
        list.setAdapter(mAdapter);

        // Restored data reaches the adapter here. A server load hands its list over in the
        // observer instead.
        if (mPermissions != null) {
            mAdapter.setData(mPermissions);
        }

        initBottomBar(view);
        updateDescription();
    }

    /**
     * Saves the working list and the modified flag under the keys that onViewCreated reads back,
     * so unsaved edits survive the fragment being recreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("PERMISSIONS", Parcels.wrap(mPermissions));
        outState.putParcelableArrayList("USERS", mAllUsers);
        outState.putStringArrayList("GROUPS", mGroups);
        outState.putBoolean("MODIFIED", mPermissionsModified);
    }

    /**
     * Static bridges that let a separate listener object reach the private click handlers.
     */
    public static void addUserClickHandler(PermissionsFragment instance, View view) {
        instance.handleAddUserClick(view);
    }

    public static void addGroupClickHandler(PermissionsFragment instance, View view) {
        instance.handleAddGroupClick(view);
    }

    private void handleAddGroupClick(View view) {
        // The start event is logged even when onAddGroupClicked returns early because the group
        // names have not loaded.
        onAddGroupClicked();
        PermissionsEvents.addGroupStart().log();
    }

    private void handleAddUserClick(View view) {
        onAddUserClicked();
        PermissionsEvents.addUserStart().log();
    }

    /**
     * Sends an invitation for a new user and, on success, adds p to the working list. When there
     * is no network it stops after the helper's default message, before any dialog or request.
     */
    private void createUser(final SharedUser user, final Permission p) {
        if (!NetworkUtils.validateNetworkWithDefaultMessage(getActivity())) return;

        // Creates the progress dialog only if none is showing, so a repeated submit reuses the one
        // already open.
        if ((mProgress == null) || (!mProgress.isShowing()))
            mProgress = ProgressDialog.show(getActivity(), null, getString(R.string.inviting), true, true, null);

        new PermissionService(getActivity()).createUser(user).subscribe(new SafeSubscriber<Void>() {
            @Override
            public void safeOnNext(Void voidIn) {
                if (getActivity() == null) return;

                SnackbarUtils.showMessageInContainer(PermissionsFragment.this, getString(R.string.user_invited));

                // Closes the invite dialog, found by its tag 701, only after the server accepts.
                // On an error it stays open so the input can be changed and sent again.
                Fragment fr = getChildFragmentManager().findFragmentByTag("701");
                if (fr != null && (fr instanceof WelsafenBottomButtonsDialog))
                    ((WelsafenBottomButtonsDialog) fr).dismiss();

                // Added locally and flagged as a change, so the save prompt includes the new user.
                // The re-sort keeps rows in comparator order before the adapter redraws.
                mPermissions.add(p);
                mPermissionsModified = true;
                Collections.sort(mPermissions, Permission.getComparator());
                mAdapter.notifyDataSetChanged();
                updateDescription();
                mProgress.dismiss();

                PermissionsEvents.inviteUserSubmit().log();
            }

            @Override
            public void onError(Throwable e) {
                int subTitle = R.string.dup_user_title;
                int subMsg = R.string.dup_user_msg;
                if (e instanceof ApiIoException) {
                    ApiIoException ex = (ApiIoException) e;
                    // The submit event is logged for server rejections as well as for successes,
                    // but not for other failures.
                    PermissionsEvents.inviteUserSubmit().log();
                    switch (ex.getMessage()) {
                        case "DUPLICATE_USER":
                        case "DUPLICATE_GUEST":
                            subTitle = R.string.dup_user_title;
                            subMsg = R.string.dup_user_msg;
                            break;
                        case "DUPLICATE_USERNAME":
                            subTitle = R.string.dup_username_title;
                            subMsg = R.string.dup_username_msg;
                            break;
                        case "DUPLICATE_EMAIL":
                            subTitle = R.string.dup_email_title;
                            subMsg = R.string.dup_email_msg;
                            break;
                        case "MAX_USERS_EXCEEDED":
                            subTitle = R.string.max_users_exceeded_title;
                            subMsg = R.string.max_users_exceeded_msg;
                            break;
                        case "MAX_STANDARD_USERS_EXCEEDED":
                            subTitle = R.string.max_std_users_exceeded_title;
                            subMsg = R.string.max_std_users_exceeded_msg;
                            break;
                        default:
                            // Codes not listed above are compared with
                            // AppConstants._WG_CANNOT_INVITE_SU. Anything else gets the generic
                            // action-failed and try-later texts.
                            if (ex.getMessage().equals(AppConstants._WG_CANNOT_INVITE_SU)) {
                                subTitle = R.string.invite_user_error_title;
                                subMsg = R.string.invite_user_error_message;
                            } else {
                                subTitle = R.string.action_fail;
                                subMsg = R.string.try_later_msg;
                            }
                    }
                    WelsafenBottomButtonsDialog.Builder dialogBuilder = new WelsafenBottomButtonsDialog.Builder();
                    dialogBuilder.setTitle(getString(subTitle));
                    dialogBuilder.setMessage(getString(subMsg));
                    dialogBuilder.setCancelable(true);
                    dialogBuilder.setRightBtnTxt(getString(R.string.ok));
                    FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                    fragmentTransaction.add(WelsafenAlertDialog.getInstance(dialogBuilder.build()), StringUtilsKt.empty());
                    fragmentTransaction.commit();
                }
                // Runs for every error type and closes the dialog opened or reused at the start of
                // createUser.
                mProgress.dismiss();
            }
        });
    }

    /**
     * Builds the summary from the number of user rows and group rows. For example, 2 users and 1
     * group give the user plural for 2 plus " & " and the group plural for 1, both passed to
     * ToStringHelper.join, and the have/has plural for the total of 3. When both counts are 0,
     * both parts are empty.
     */
    private String getSummaryText() {
        int userCount = getPermitedUsersCount();
        int groupCount = getPermitedGroupsCount();
        boolean comma = false;

        // The separator is wanted only when both parts are present. With users only, or groups
        // only, no " & " is added.
        if (userCount != 0) {
            if (groupCount != 0) {
                comma = true;
            }
        }

        String userPart = "";

        if (userCount != 0) {
            userPart = getResources().getQuantityString(R.plurals.user_name, userCount, userCount);
            if (comma) {
                userPart = userPart + " & ";
            }
        }

        // A count of 0 leaves its part empty instead of asking the plural resource for 0.
        String groupPart = (groupCount != 0 ? getResources().getQuantityString(R.plurals.group_name, groupCount, groupCount) : "");

        return getString(R.string.permission_summary_text,
                ToStringHelper.join(userPart, groupPart), getResources().getQuantityString(R.plurals.have_has, groupCount + userCount));

    }

    /**
     * Read-only mode hides the bar and its divider, but the listeners below are still attached.
     */
    private void initBottomBar(View view) {
        if (getArguments().getBoolean("perms_read_only")) {
            view.findViewById(R.id.permissions_bottom_ab).setVisibility(View.GONE);
            view.findViewById(R.id.divider).setVisibility(View.GONE);
        }

        // Type 0 is attached to the group button and type 1 to the user button.
        view.findViewById(R.id.permissions_add_group).setOnClickListener(new PermissionsClickListener(this, 0));
        BottomButtonViews.setTitleAndDrawable(view.findViewById(R.id.permissions_add_group), getString(R.string.add_group),
                ContextCompat.getDrawable(getContext(), R.drawable.selector_permissions_add_group));

        view.findViewById(R.id.permissions_add_user).setOnClickListener(new PermissionsClickListener(this, 1));
        BottomButtonViews.setTitleAndDrawable(view.findViewById(R.id.permissions_add_user), getString(R.string.add_user),
                ContextCompat.getDrawable(getContext(), R.drawable.selector_permissions_add_user));
    }

    /**
     * The item type argument picks the folder icon resource, and the file name and activity fill
     * the rest of the header.
     */
    private void initFileDescription(String fileName, View view) {
        ImageView img = (ImageView) view.findViewById(R.id.file_desc_icon);
        FileItemType type = CommonExtensionsKt.unwrapSerializableExtra(getArguments(), "file_row_item_type", FileItemType.class);
        FileDescriptionViews.initDescription(fileName, getActivity(), view);
        FileDescriptionViews.setSingleFolderThumbnailByResource(FolderIconKt.getFolderIconResource(type), getResources(), img);
    }

    private void initProgressIndicator(View view) {
        mProgressIndicator = view.findViewById(R.id.filedesc_progress);
    }

    /**
     * Upper bound given to child dialogs: the list height plus the bottom bar height, in pixels as
     * currently laid out. For example, a 900-pixel list and a 150-pixel bar give 1050. getView()
     * must be non-null when this is called.
     */
    private int getMaxDialogHeight() {
        int top = this.getView().findViewById(R.id.permissions).getHeight();
        int bottom = this.getView().findViewById(R.id.permissions_bottom_ab).getHeight();
        return top + bottom;
    }

    /**
     * Counts group rows. Together with getPermitedUsersCount it puts every entry into exactly one
     * of the two counts.
     */
    private int getPermitedGroupsCount() {
        int groupsCount = 0;

        Iterator<Permission> it = mPermissions.iterator();
        while (it.hasNext()) {
            Permission p = it.next();
            if (p.isGroup()) {
                groupsCount++;
            }
        }
        return groupsCount;
    }

    private int getPermitedUsersCount() {
        int perUserCount = 0;

        Iterator<Permission> it = mPermissions.iterator();
        while (it.hasNext()) {
            Permission p = it.next();
            if (!p.isGroup()) {
                perUserCount++;
            }
        }
        return perUserCount;
    }

    /**
     * Starts the server load only when a network is available. Offline it just hides the
     * indicator, and the lists stay null.
     */
    private void getPermissions() {
        if (NetworkStatus.isAvailable(getActivity())) {
            setProgressIndicatorVisibility(true);

            new PermissionService(getActivity()).getPermissions(getPath()).subscribe(getPermissionsObserver);
        } else {
            setProgressIndicatorVisibility(false);
        }
    }

    /**
     * Does nothing until the group names have loaded. The dialog gets the names that can still be
     * added, together with the height bound.
     */
    private void onAddGroupClicked() {
        if (mGroups == null) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(DialogAddGroup.getInstance(getActivity(), getMaxDialogHeight(), mGroups), "ADD_GROUP");

        transaction.commit();
    }

    /**
     * Called with a picked group name. If a group row already has that display name, only a
     * message is shown. Otherwise a new group row is added, marked new, the list is re-sorted and
     * the change is flagged.
     */
    public void onGroupClicked(final String DisplayName) {

        for (Permission p : mPermissions) {
            if (p.isGroup() && DisplayName.equals(p.getDisplayName())) {
                SnackbarUtils.showMessageInContainer(this, getString(R.string.group_has_permission_granted));
                return;
            }
        }

        // A new group starts at READ level. The group flag is true and the user details are null
        // because only the name is known.
        Permission newGroup = new Permission(DisplayName, "READ", true, null, null, null, null);
        newGroup.setIsNew(true);
        mPermissionsModified = true;
        mPermissions.add(newGroup);
        Collections.sort(mPermissions, Permission.getComparator());
        mAdapter.notifyDataSetChanged();
        updateDescription();

        SnackbarUtils.showMessageInContainer(PermissionsFragment.this, getString(R.string.group_added));
    }

    /**
     * Opens the add-user dialog under id and tag 702. Its confirm press comes back to
     * onRightBtnClicked with that id, and picker results with request code 32 are routed to it by
     * tag.
     */
    public void onAddUserClicked() {
        WelsafenBottomButtonsDialog.Builder fragment = new WelsafenBottomButtonsDialog.Builder();
        fragment.setTitle(getString(R.string.add_user));
        fragment.setMessage(StringUtilsKt.empty());
        fragment.setCancelable(true);
        fragment.setRightBtnTxt(getString(R.string.add));
        fragment.setLeftBtnTxt(StringUtilsKt.empty());
        fragment.setId(702);

        Bundle args = fragment.build();

        args.putParcelableArrayList("users", mAllUsers);

        args.putInt("maxHeight", getMaxDialogHeight());

        // Before the load finishes, an empty list is wrapped so the argument is never absent.
        args.putParcelable("existingPerms", Parcels.wrap(mPermissions != null ? mPermissions : new ArrayList()));

        args.putString("cloud_id", getArguments().getString("cloud_id"));

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(DialogAddUser.getInstance(args), "702");

        transaction.commit();
    }

    /**
     * Closes the add-user dialog, if one is passed, and opens the invite dialog under id and tag
     * 701 with the email in its arguments. Its confirm press reaches onRightBtnClicked, and picker
     * results with request code 33 are routed to it.
     */
    public void onInviteUserRequested(DialogAddUser prev, String email) {
        if (prev != null) {
            prev.dismiss();
        }

        WelsafenBottomButtonsDialog.Builder fragment = new WelsafenBottomButtonsDialog.Builder();

        PermissionsEvents.inviteUserStart().log();

        fragment.setTitle(getString(R.string.invite_user));
        fragment.setCancelable(true);
        fragment.setRightBtnTxt(getString(R.string.invite));
        fragment.setLeftBtnTxt("");
        fragment.setId(701);

        Bundle args = fragment.build();

        args.putInt("maxHeight", getMaxDialogHeight());
        args.putString("EMAIL", email);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(DialogInviteUser.getInstance(args), "701");

        transaction.commit();
    }

    private void setProgressIndicatorVisibility(boolean visible) {
        mProgressIndicator.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Any dialog's left button lands here and ends the whole action as cancelled. This includes
     * "don't save" on the save prompt, which discards the edits.
     */
    @Override
    public void onLeftBtnClicked(WelsafenBottomButtonsDialog dialog) {
        dialog.dismiss();
        setActionResult(Activity.RESULT_CANCELED, null);
        finishAction();
    }

    @Override
    public void onCancelled(WelsafenDialog dialog) {
        // Only cancelling the invite dialog is logged.
        if (dialog.getDialogId() == 701)
            PermissionsEvents.inviteUserCancel().log();
    }

    /**
     * Dispatches on the dialog id: 702 adds an existing user locally, 701 invites a new one
     * through the server, 4 confirms saving, and any other id just closes the dialog.
     */
    @Override
    public void onRightBtnClicked(WelsafenBottomButtonsDialog dialog) {
        if (dialog.getDialogId() == 702) {
            PermissionsEvents.addUserSubmit().log();
            // The dialog with id 702 must implement UserPermissionProvider, or this cast throws.
            UserPermissionProvider addUserDialog = (UserPermissionProvider) dialog;
            SharedUser user = addUserDialog.getUser();

            PermissionLevel level = addUserDialog.getPermission();

            Permission newUser = new Permission(user.getUserName(), level, false, user.getRole(), user.getFullname(), null, user.getEmail());
            newUser.setIsNew(true);

            // Before the list has loaded nothing can be added, so the dialog closes with no
            // change.
            if (mPermissions == null) {
                dialog.dismiss();
                return;
            }

            // Checks for duplicates by name among user rows only. On a match the dialog stays open
            // after the message.
            for (Permission p : mPermissions) {
                if (!p.isGroup() && newUser.getName().equals(p.getName())) {
                    SnackbarUtils.showMessageInContainer(this, getString(R.string.user_already_has_perm));

                    return;
                }
            }

            mPermissions.add(newUser);
            mPermissionsModified = true;
            Collections.sort(mPermissions, Permission.getComparator());
            mAdapter.notifyDataSetChanged();
            dialog.dismiss();
            updateDescription();

            SnackbarUtils.showMessageInContainer(PermissionsFragment.this, getString(R.string.user_added));

        } else if (dialog.getDialogId() == 701) {
            // The invite dialog is not closed here; createUser closes it by tag after the server
            // accepts.
            UserPermissionProvider inviteUserDialog = (UserPermissionProvider) dialog;
            SharedUser user = inviteUserDialog.getUser();

            PermissionLevel level = inviteUserDialog.getPermission();

            Permission newUser = new Permission(user.getUserName(), level, false, user.getRole(), user.getFullname(), null, user.getEmail());
            newUser.setIsNew(true);

            createUser(user, newUser);

        } else if (dialog.getDialogId() == DIALOG_ID_SAVE_PERMS) {
            // Returns the edited list and the path as RESULT_OK, then ends the action. The prompt
            // is only shown when getPermsToSend was non-null.
            dialog.dismiss();
            setActionResult(Activity.RESULT_OK, new Intent()
                    .putExtra("PERMISSIONS", Parcels.wrap(getPermsToSend()))
                    .putExtra("path", getArguments().getString("path")));
            finishAction();
        } else {
            dialog.dismiss();
        }
    }

    /**
     * Refreshes the summary. A call that arrives after the view is gone, or before the list has
     * loaded, does nothing.
     */
    private void updateDescription() {
        if (getView() == null) {
            return;
        }

        if (mPermissions == null) {
            return;
        }

        TextView summaryView = (TextView) getView().findViewById(R.id.permissions_summary);
        if (summaryView != null) {
            summaryView.setText(getSummaryText());
            summaryView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getFileName() {
        return getArguments().getString("filename");
    }

    @Override
    public boolean onBackPressed() {
        // Back goes through the same save check as leaving. True means the save prompt took over.
        return onFinish();
    }

    public String getPath() {
        return getArguments().getString("path");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are passed straight to the dialog that asked for them
        if (requestCode == 33) {
            // Code 33 belongs to the invite dialog at tag 701. If that dialog is gone, the result
            // is dropped.
            Fragment frag = getChildFragmentManager().findFragmentByTag("701");
            if (frag != null) {
                frag.onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == 32) {
            // Code 32 belongs to the add-user dialog at tag 702, and is dropped the same way if
            // that dialog is gone.
            Fragment frag = getChildFragmentManager().findFragmentByTag("702");
            if (frag != null) {
                frag.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            // Any other result goes to all child fragments
            List<Fragment> fragments = FragmentUtils.getFragments(getChildFragmentManager());

            for (Fragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Asks whether to keep the edits. The right (continue) button is handled as id 4 in
     * onRightBtnClicked, and the left (don't save) button by onLeftBtnClicked. The tag is the id
     * as text.
     */
    private void showSaveBookmarksConfirmation() {
        WelsafenBottomButtonsDialog.Builder fragment = new WelsafenBottomButtonsDialog.Builder();
        fragment.setLeftBtnTxt(getString(R.string.don_t_save));
        fragment.setRightBtnTxt(getString(R.string.continue_text));
        fragment.setId(DIALOG_ID_SAVE_PERMS);

        fragment.setTitle(getString(R.string.permissions_dialog_title));
        fragment.setCancelable(true);
        fragment.setMessage(getString(R.string.permissions_dialog_message));

        WelsafenBottomButtonsDialog dialog = WelsafenBottomButtonsDialog.getInstance(fragment.build());
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, DIALOG_ID_SAVE_PERMS + "");
        fragmentTransaction.commit();
    }

    /**
     * Decides what leaving does. In an editable screen with edits, it shows the prompt and returns
     * true, and the prompt's buttons set the result later. Without edits it sets RESULT_CANCELED
     * and returns false. In read-only mode it sets no result and returns false.
     */
    public boolean onFinish() {
        didProcessSaveDialog = true;

        if (!getArguments().getBoolean("perms_read_only")) {
            if (getPermsToSend() != null) {
                showSaveBookmarksConfirmation();
                return true;
            }
            setActionResult(Activity.RESULT_CANCELED, null);
        }
        return false;
    }

    /**
     * Returns the working list field itself, or null when nothing changed. onFinish relies on that
     * null to skip the prompt.
     */
    public ArrayList<Permission> getPermsToSend() {
        if (!mPermissionsModified) {
            return null;
        } else {
            return mPermissions;
        }
    }

    public boolean isViewerOnlyPreviewEnabled() {
        return viewerOnlyPreviewEnabled;
    }

    @Override
    public int getRequestCode() {
        return 19;
    }

    /**
     * Returns the host activity, so this is null while the fragment is detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }
}
