/*
 * Binds the passcode settings fragment layout to eleven typed fields plus a private LinearLayout
 * root. inflate creates the tree detached, attaches it to parent only on request and always
 * finishes in bind; bind can also be called directly on a tree inflated elsewhere. bind checks the
 * eleven IDs one by one and throws NullPointerException with the resource name of the first
 * missing view, so a built binding never holds a null field. A new view in the layout needs a
 * field, a lookup and a constructor argument, all in matching order.
 */
package welsafen.settings.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.settings.ui.settingview.SettingItemView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import com.welsafen.settings.LayoutIds;
import com.welsafen.settings.ViewIds;

public final class FragmentPasscodeSettingsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AppBarLayout appBarLayout;

    /**
     * Typed as TextView, so callers get TextView methods only, not the SettingItemView type used
     * by most other fields.
     */
    public final TextView changePassword;

    public final SettingItemView containerFolderAutoUpdateWifiNetwork;

    public final SettingItemView containerPasscodeEraseData;

    /**
     * LinearLayout rather than SettingItemView; it is looked up under its own ID, like the rows.
     */
    public final LinearLayout containerPasscodeItems;

    public final SettingItemView containerPasscodeLock;

    public final SettingItemView containerRequirePasscode;

    public final SettingItemView containerRequireWhenOffline;

    public final SettingItemView containerUnlockWithFingerprint;

    public final TextView textHeader;

    public final MaterialToolbar toolbar;

    /**
     * Twelve parameters in one fixed order that bind must repeat. Six share the SettingItemView
     * type and two share TextView, so a swapped pair still compiles and binds the wrong view.
     */
    private FragmentPasscodeSettingsBinding(LinearLayout rootView,
            AppBarLayout appBarLayout, TextView changePassword,
            SettingItemView containerFolderAutoUpdateWifiNetwork,
            SettingItemView containerPasscodeEraseData,
            LinearLayout containerPasscodeItems,
            SettingItemView containerPasscodeLock,
            SettingItemView containerRequirePasscode,
            SettingItemView containerRequireWhenOffline,
            SettingItemView containerUnlockWithFingerprint,
            TextView textHeader, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.changePassword = changePassword;
        this.containerFolderAutoUpdateWifiNetwork = containerFolderAutoUpdateWifiNetwork;
        this.containerPasscodeEraseData = containerPasscodeEraseData;
        this.containerPasscodeItems = containerPasscodeItems;
        this.containerPasscodeLock = containerPasscodeLock;
        this.containerRequirePasscode = containerRequirePasscode;
        this.containerRequireWhenOffline = containerRequireWhenOffline;
        this.containerUnlockWithFingerprint = containerUnlockWithFingerprint;
        this.textHeader = textHeader;
        this.toolbar = toolbar;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout through a covariant override.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent: the returned root is left detached, and getting it into a
     * container is up to the caller.
     */
    public static FragmentPasscodeSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPasscodeSettingsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // When parent is non-null, the inflated root takes parent's layout params even though it
        // is not attached yet.
        View root = inflater.inflate(LayoutIds.fragment_passcode_settings, parent, false);
        if (attachToParent) {
            // Appended after parent's existing children, using the layout params set by the
            // inflate call above.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPasscodeSettingsBinding bind(View view) {

        int id;

        // Every lookup follows one pattern: fetch by ID, cast to the field type, throw if null. A
        // view of the wrong type fails the cast with ClassCastException before the null check is
        // reached.
        id = ViewIds.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, id);
        if (appBarLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = ViewIds.change_password;
        // The cast to TextView also accepts any TextView subclass, such as a Button, placed under
        // this ID.
        TextView changePassword = (TextView) ViewBindings.findChildViewById(view, id);
        if (changePassword == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = ViewIds.container_folder_auto_update_wifi_network;
        SettingItemView containerFolderAutoUpdateWifiNetwork = (SettingItemView) ViewBindings.findChildViewById(view, id);
        if (containerFolderAutoUpdateWifiNetwork == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = ViewIds.container_passcode_erase_data;
        SettingItemView containerPasscodeEraseData = (SettingItemView) ViewBindings.findChildViewById(view, id);
        if (containerPasscodeEraseData == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // Searched from the root like the rest, not inside another container, so nesting in the
        // layout does not matter as long as the view is a descendant of the root.
        id = ViewIds.container_passcode_items;
        LinearLayout containerPasscodeItems = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (containerPasscodeItems == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = ViewIds.container_passcode_lock;
        SettingItemView containerPasscodeLock = (SettingItemView) ViewBindings.findChildViewById(view, id);
        if (containerPasscodeLock == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = ViewIds.container_require_passcode;
        SettingItemView containerRequirePasscode = (SettingItemView) ViewBindings.findChildViewById(view, id);
        if (containerRequirePasscode == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = ViewIds.container_require_when_offline;
        SettingItemView containerRequireWhenOffline = (SettingItemView) ViewBindings.findChildViewById(view, id);
        if (containerRequireWhenOffline == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = ViewIds.container_unlock_with_fingerprint;
        SettingItemView containerUnlockWithFingerprint = (SettingItemView) ViewBindings.findChildViewById(view, id);
        if (containerUnlockWithFingerprint == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = ViewIds.text_header;
        TextView textHeader = (TextView) ViewBindings.findChildViewById(view, id);
        if (textHeader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = ViewIds.toolbar;
        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // The root is cast to LinearLayout; the other arguments line up with the constructor by
        // position only.
        return new FragmentPasscodeSettingsBinding((LinearLayout) view, appBarLayout,
                changePassword, containerFolderAutoUpdateWifiNetwork, containerPasscodeEraseData,
                containerPasscodeItems, containerPasscodeLock, containerRequirePasscode,
                containerRequireWhenOffline, containerUnlockWithFingerprint, textHeader, toolbar);
    }
}
