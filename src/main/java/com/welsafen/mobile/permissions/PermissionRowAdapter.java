/*
 * Lists the users and groups that hold a permission, one row each with a name, an avatar icon with
 * initials, and a spinner for choosing that entry's level. setData supplies and sorts the entries.
 * getView picks which level list the spinner offers, preselects the current level, and attaches
 * one shared listener. That listener either writes a changed level back to the Permission or
 * removes the entry. The spinner's tag carries the row position so the listener can find its
 * entry, and the ModificationController registered through setPermissionsModifiedController is
 * told about removals and edits.
 */
package com.welsafen.mobile.permissions;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.welsafen.commons.file.PermissionLevel;
import com.welsafen.mobile.R;
import com.welsafen.mobile.permissions.PermissionsFragment.ModificationController;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;
import app.util2.AvatarLabels;

public final class PermissionRowAdapter extends BaseAdapter {

    private final Context context;

    private final Drawable user;
    private final Drawable group;
    private final LayoutInflater mInflater;
    /**
     * Set by setData; while it is null, getCount reports zero rows.
     */
    private ArrayList<Permission> permissions;
    /**
     * Full choice list; the optional VIEWER_ONLY entry comes first, so every later position shifts
     * by one when the preview flag is on.
     */
    private ArrayList<PermissionLevel> permissionsList;
    private final boolean viewerOnlyPreviewEnabled;
    /**
     * Same order as permissionsList but without OWNER; offered to standard users and to the two
     * standard-user groups.
     */
    private ArrayList<PermissionLevel> stdUserPermissionsList;
    private ModificationController modifyController;
    private final boolean readOnly;

    public PermissionRowAdapter(Context context, boolean readOnly, boolean viewerOnlyPreviewEnabled) {
        this.context = context;
        user = ContextCompat.getDrawable(context, R.drawable.icon_profile_user);
        group = ContextCompat.getDrawable(context, R.drawable.icon_profile_group);
        mInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.viewerOnlyPreviewEnabled = viewerOnlyPreviewEnabled;
        this.readOnly = readOnly;
        // Both lists read viewerOnlyPreviewEnabled, so that field must already be assigned.
        initPermissionsList();
        initStdUserPermissionsList();
    }

    private void initPermissionsList() {
        permissionsList = new ArrayList<>();
        if (viewerOnlyPreviewEnabled) {
            permissionsList.add(PermissionLevel.VIEWER_ONLY);
        }
        permissionsList.add(PermissionLevel.VIEWER);
        permissionsList.add(PermissionLevel.EDITOR);
        permissionsList.add(PermissionLevel.FULL);
        permissionsList.add(PermissionLevel.OWNER);
        permissionsList.add(PermissionLevel.REMOVE);
    }

    private void initStdUserPermissionsList() {
        stdUserPermissionsList = new ArrayList<>();
        if (viewerOnlyPreviewEnabled) {
            stdUserPermissionsList.add(PermissionLevel.VIEWER_ONLY);
        }
        stdUserPermissionsList.add(PermissionLevel.VIEWER);
        stdUserPermissionsList.add(PermissionLevel.EDITOR);
        stdUserPermissionsList.add(PermissionLevel.FULL);
        stdUserPermissionsList.add(PermissionLevel.REMOVE);
    }


    @Override
    public int getCount() {
        return permissions == null ? 0 : permissions.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The view holder is built and tagged only on first inflation; recycled rows reuse the
        // tagged holder.
        if (view == null) {
            view = mInflater.inflate(R.layout.permission_row, parent, false);

            PermissionViewHolder permissionViewHolder = new PermissionViewHolder();

            permissionViewHolder.name = (TextView) view.findViewById(R.id.permission_name);
            permissionViewHolder.icon = (ImageView) view
                    .findViewById(R.id.permission_icon);
            permissionViewHolder.iconLabel = (TextView) view
                    .findViewById(R.id.permission_icon_label);
            permissionViewHolder.spinner = (Spinner) view
                    .findViewById(R.id.permission_spinner);

            view.setTag(permissionViewHolder);
        }
        PermissionViewHolder holder = (PermissionViewHolder) view.getTag();
        final Permission permission = getItem(position);
        String name = permission.getFullName();
        // Falls back to the account name when the full name is null or empty.
        if (TextUtils.isEmpty(name)) {
            name = permission.getName();
        }
        holder.name.setText(name);

        if (permission.isGroup()) {
            holder.icon.setImageDrawable(group);
            holder.iconLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.getContext().getResources().getDimension(R.dimen.group_profile_font_size));
        } else {
            holder.icon.setImageDrawable(user);
            holder.iconLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.getContext().getResources().getDimension(R.dimen.user_profile_font_size));
        }

        String displayName = permission.getDisplayName().trim();
        String iconLabel = permission.isGroup() ? AvatarLabels.getGroupPicLabel(displayName) : AvatarLabels.getUserInitials(displayName);

        holder.iconLabel.setText(iconLabel);

        // Detaches the listener before the adapter and selection are replaced, so rebinding a
        // recycled row is not reported as a change to the new row.
        holder.spinner.setOnItemSelectedListener(null);

        if (permission.isGroup()) {
            ArrayList<PermissionLevel> data = permissionsList;
            // These two groups are recognized by their display-name text.
            if ((displayName.equals("All Standard Users")) || (displayName.equals("All Standard Users and Power Users"))) {
                data = stdUserPermissionsList;
            }
            holder.spinner.setAdapter(new PermissionsAdapter(context, data));
        } else {
            if (permission.getRole() == UserRole.STD) {
                holder.spinner.setAdapter(new PermissionsAdapter(context, stdUserPermissionsList));
            } else {
                holder.spinner.setAdapter(new PermissionsAdapter(context, permissionsList));
            }
        }

        // Map the permission's ordinal to its position in the spinner list
        int selection = permission.getPermission().ordinal();
        // Subtracts 2 without the preview and 1 with it; for example, an ordinal of 4 gives
        // position 2 without VIEWER_ONLY and 3 with it. This offset must stay in step with the one
        // checked in onItemSelected.
        if (!viewerOnlyPreviewEnabled) {
            selection -= 2;
        } else {
            selection--;
        }

        holder.spinner.setSelection(selection);
        // The shared listener reads this position back to find which Permission the spinner edits.
        holder.spinner.setTag(position);
        holder.spinner.setOnItemSelectedListener(mOnSpinnerItemSelected);

        // Compares the shown name, which may be the full name or the account name, not the display
        // name used above.
        if (permission.isGroup() && name.equals("All Administrators")) {
            holder.spinner.setEnabled(false);
        } else {
            holder.spinner.setEnabled(true);
        }
        // Read-only mode overrides the choice above and disables every spinner.
        if (readOnly) {
            holder.spinner.setEnabled(false);
        }

        ((PermissionsAdapter) holder.spinner.getAdapter()).setOwnerName(holder.name.getText().toString());
        // The "new" marker is shown only for entries flagged isNew.
        view.findViewById(R.id.permission_name_new).setVisibility(permission.isNew ? View.VISIBLE : View.GONE);

        return view;
    }

    @Override
    public boolean isEnabled(int position) {
        // Rows themselves are never clickable; all interaction goes through each row's spinner.
        return false;
    }

    public void setData(ArrayList<Permission> permissions) {
        // Sorts the caller's list in place and keeps that same list, so removals made by the
        // listener also change the caller's list.
        permissions.sort(Permission.getComparator());
        this.permissions = permissions;
    }

    public void setPermissionsModifiedController(ModificationController modificationController) {
        modifyController = modificationController;
    }

    private AdapterView.OnItemSelectedListener mOnSpinnerItemSelected = new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            int index = (Integer) parent.getTag();
            // Ignores a selection that matches the stored level, using the inverse of getView's
            // offset; this covers the spinner reporting its preset item after binding.
            if (permissions.get(index).getPermission().ordinal() == (viewerOnlyPreviewEnabled ? 1 : 2) + position) {
                return;
            }

            // The level comes from the spinner adapter's item, so the list that row was given
            // decides the result.
            PermissionLevel type = ((com.welsafen.mobile.permissions.PermissionLevel) parent.getAdapter().getItem(position)).getType();
            if (type != PermissionLevel.REMOVE) {
                Permission item = permissions.get(index);
                item.setPermission(type);
            } else {
                // The controller gets the index before the entry is removed; the redraw then
                // rebinds every spinner's position tag.
                modifyController.onPermissionRemoved(index);
                permissions.remove(index);
                notifyDataSetChanged();
            }
            // Any change, whether an edit or a removal, marks the screen as modified.
            if (modifyController != null) {
                modifyController.setModified(true);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    public static final class PermissionViewHolder {
        TextView name;
        ImageView icon;
        TextView iconLabel;
        Spinner spinner;
    }

    @Override
    public Permission getItem(int position) {
        return permissions.get(position);
    }
}
