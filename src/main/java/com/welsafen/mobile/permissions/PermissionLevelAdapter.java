/*
 * Spinner adapter that shows permission levels as localized labels. The closed spinner shows only
 * a level's name, while each dropdown row shows the name in text1 and a description in text2.
 * Every label is read from string resources once, in the constructor, and two private switches map
 * a level to its name or its description. The dropdown row is inflated here rather than by the
 * superclass, so setDropDownViewResource must be called before the dropdown first opens.
 */
package com.welsafen.mobile.permissions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.welsafen.commons.file.PermissionLevel;
import com.welsafen.mobile.R;

import java.util.List;

import app.text.StringUtilsKt;

@Deprecated
public final class PermissionLevelAdapter extends ArrayAdapter<PermissionLevel> {
    /**
     * Used only to inflate dropdown rows; ArrayAdapter inflates the collapsed view itself.
     */
    private final LayoutInflater mInflater;
    private final String mEditor;
    private final String mEditorDesc;
    private final String mFull;
    private final String mFullDesc;
    private final String mOwner;
    private final String mOwnerDesc;
    private final String mRemoveDesc;
    private final String mViewer;
    private final String mViewerDesc;
    private final String mViewerOnly;
    private final String mViewerOnlyDesc;
    /**
     * Set only through setDropDownViewResource and 0 until then; getDropDownView inflates whatever
     * value it holds.
     */
    private int mDropdownRes;

    public PermissionLevelAdapter(Context context, int resource, List<PermissionLevel> levels) {
        super(context, resource, levels);
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mEditorDesc = context.getString(R.string.desc_editor);
        this.mFullDesc = context.getString(R.string.desc_fill);
        this.mOwnerDesc = context.getString(R.string.desc_owner);
        this.mViewerDesc = context.getString(R.string.desc_viewer);
        this.mViewerOnlyDesc = context.getString(R.string.desc_viewer_only);
        this.mEditor = context.getString(R.string.editor);
        this.mFull = context.getString(R.string.full);
        this.mOwner = context.getString(R.string.owner);
        this.mViewer = context.getString(R.string.viewer);
        this.mViewerOnly = context.getString(R.string.viewer_only);
        this.mRemoveDesc = context.getString(R.string.remove);
    }

    /**
     * Returns the cached description for a level; REMOVE and any other unlisted level fall to the
     * empty-string default.
     */
    private String getPermissionDesc(PermissionLevel permissionLevel) {
        switch (permissionLevel) {
            case OWNER:
                return this.mOwnerDesc;
            case FULL:
                return this.mFullDesc;
            case EDITOR:
                return this.mEditorDesc;
            case VIEWER:
                return this.mViewerDesc;
            case VIEWER_ONLY:
                return this.mViewerOnlyDesc;
            default:
                return StringUtilsKt.empty();
        }
    }

    /**
     * Returns the display name for a level; REMOVE gets a literal rather than a resource string,
     * and any other unlisted level gives an empty string.
     */
    private CharSequence getPermissionName(PermissionLevel permissionLevel) {
        switch (permissionLevel) {
            case OWNER:
                return this.mOwner;
            case FULL:
                return this.mFull;
            case EDITOR:
                return this.mEditor;
            case VIEWER:
                return this.mViewer;
            case VIEWER_ONLY:
                return this.mViewerOnly;
            case REMOVE:
                return "Removed";
            default:
                return StringUtilsKt.empty();
        }
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup viewGroup) {
        // Reuses a recycled row when one is passed in; the layout must contain android.R.id.text1
        // and text2, since both are looked up and written unconditionally.
        View currentView = view;
        if (view == null) {
            currentView = this.mInflater.inflate(this.mDropdownRes, viewGroup, false);
        }
        TextView nameView = (TextView) currentView.findViewById(android.R.id.text1);
        TextView descriptionView = (TextView) currentView.findViewById(android.R.id.text2);
        PermissionLevel permissionLevel = getItem(position);
        // Both branches set text and visibility, so a recycled row that last showed REMOVE gets
        // its description shown again, and the reverse.
        if (permissionLevel != PermissionLevel.REMOVE) {
            nameView.setText(getPermissionName(permissionLevel));
            descriptionView.setText(getPermissionDesc(permissionLevel));
            descriptionView.setVisibility(View.VISIBLE);
        } else {
            // REMOVE rows show the remove label, formatted with an empty second argument, and hide
            // the description line entirely.
            nameView.setText(getContext().getString(R.string.strings_space_concanenation, this.mRemoveDesc, StringUtilsKt.empty()));
            descriptionView.setText(StringUtilsKt.empty());
            descriptionView.setVisibility(View.GONE);
        }
        return currentView;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // super.getView binds the item's string form to text1; the next line overwrites it with
        // the localized name.
        view = super.getView(position, view, viewGroup);
        ((TextView) view.findViewById(android.R.id.text1)).setText(getPermissionName(getItem(position)));
        return view;
    }

    @Override
    public void setDropDownViewResource(int resource) {
        // getDropDownView is overridden and inflates the row itself, so the resource is also
        // copied into mDropdownRes for it to use.
        super.setDropDownViewResource(resource);
        this.mDropdownRes = resource;
    }
}
