/*
 * Binds the notification settings fragment layout to typed fields. The one-argument inflate
 * delegates with a null parent; the full inflate inflates detached, optionally adds the root to
 * parent, and then calls bind. bind fetches eight required children by ID in a fixed order and
 * throws on the first one absent, naming its resource, so a returned instance has every field
 * non-null. The root is kept private and exposed through getRoot as a LinearLayout.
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

public final class FragmentNotificationSettingsBinding implements ViewBinding {
    /**
     * Root of the bound tree, the same view that was passed to bind; returned by getRoot.
     */
    private final LinearLayout rootView;

    public final AppBarLayout appBarLayout;

    public final SettingItemView containerForYourInformation;

    /**
     * A plain LinearLayout, unlike the SettingItemView fields around it, so callers get only
     * LinearLayout methods on it.
     */
    public final LinearLayout containerPushNotificationItems;

    public final SettingItemView containerPushNotifications;

    public final SettingItemView containerPushNotificationsComments;

    public final SettingItemView containerPushNotificationsMentions;

    public final TextView textHeader;

    public final MaterialToolbar toolbar;

    /**
     * Private, so instances come only from bind, which has already rejected every null argument.
     */
    private FragmentNotificationSettingsBinding(LinearLayout rootView,
            AppBarLayout appBarLayout,
            SettingItemView containerForYourInformation,
            LinearLayout containerPushNotificationItems,
            SettingItemView containerPushNotifications,
            SettingItemView containerPushNotificationsComments,
            SettingItemView containerPushNotificationsMentions,
            TextView textHeader, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.containerForYourInformation = containerForYourInformation;
        this.containerPushNotificationItems = containerPushNotificationItems;
        this.containerPushNotifications = containerPushNotifications;
        this.containerPushNotificationsComments = containerPushNotificationsComments;
        this.containerPushNotificationsMentions = containerPushNotificationsMentions;
        this.textHeader = textHeader;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root is not attached to any container.
     */
    public static FragmentNotificationSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentNotificationSettingsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true, because the view is added by
        // hand below before binding; passing true would make inflate return parent instead of the
        // inflated root.
        View root = inflater.inflate(LayoutIds.fragment_notification_settings, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if parent is null while attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentNotificationSettingsBinding bind(View view) {

        // Reused for each lookup, so that the error message names whichever ID was being searched
        // when a lookup failed.
        int id;

        // Lookup order only decides which missing view gets reported first; a successful result
        // does not depend on it.
        id = ViewIds.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, id);
        if (appBarLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = ViewIds.container_for_your_information;
        // findChildViewById returns null when the ID is absent; if the ID sits on a view of
        // another type, the cast throws ClassCastException instead.
        SettingItemView containerForYourInformation = (SettingItemView) ViewBindings.findChildViewById(view, id);
        if (containerForYourInformation == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // Searched from the root like the other IDs, so it can sit at any depth as long as it is a
        // descendant of the root.
        id = ViewIds.container_push_notification_items;
        LinearLayout containerPushNotificationItems = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (containerPushNotificationItems == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = ViewIds.container_push_notifications;
        SettingItemView containerPushNotifications = (SettingItemView) ViewBindings.findChildViewById(view, id);
        if (containerPushNotifications == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = ViewIds.container_push_notifications_comments;
        SettingItemView containerPushNotificationsComments = (SettingItemView) ViewBindings.findChildViewById(view, id);
        if (containerPushNotificationsComments == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = ViewIds.container_push_notifications_mentions;
        SettingItemView containerPushNotificationsMentions = (SettingItemView) ViewBindings.findChildViewById(view, id);
        if (containerPushNotificationsMentions == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // text_header and toolbar are the same ViewIds constants read by the passcode settings
        // binding, and toolbar also by the beta features binding, so renaming one touches several
        // layouts.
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

        // Arguments must follow the constructor's parameter order; four of them are
        // SettingItemView, so a swap among those still compiles but binds the wrong row.
        return new FragmentNotificationSettingsBinding((LinearLayout) view, appBarLayout,
                containerForYourInformation, containerPushNotificationItems,
                containerPushNotifications, containerPushNotificationsComments,
                containerPushNotificationsMentions, textHeader, toolbar);
    }
}
