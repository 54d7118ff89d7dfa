/*
 * Backs a user search list. Each row shows a found user's name, account and initials, or a
 * placeholder when the list holds a dummy user. The Filter is not built here: a caller installs it
 * with setFilter and supplies results through setUsers. canInvite and the current input, both set
 * from outside, decide what the placeholder says and whether it can be picked, so they should be
 * set before the list is redrawn.
 */
package com.welsafen.mobile.permissions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.welsafen.mobile.R;

import java.util.ArrayList;

import app.util2.AvatarLabels;

public final class UserSearchAdapter extends BaseAdapter implements Filterable {
    protected static final String TAG = "UsersAdapter";
    private final Context context;
    private boolean canInvite;
    private String mCurrentInput;
    private Filter filter;
    private LayoutInflater mInflater;
    private ArrayList<SharedUser> mUsers;

    public UserSearchAdapter(Context context, ArrayList<SharedUser> users) {
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mUsers = users;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Counts zero rows when no list has been set.
        return mUsers == null ? 0 : mUsers.size();
    }

    public Filter getFilter() {
        return this.filter;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        if (view == null) {
            view = mInflater.inflate(R.layout.add_user_row, parent, false);

            UserRowHolder userViewHolder = new UserRowHolder();

            userViewHolder.userIconHolder = view
                    .findViewById(R.id.user_icon_holder);
            userViewHolder.signature = (TextView) view
                    .findViewById(R.id.user_icon_label);
            userViewHolder.email = (TextView) view.findViewById(R.id.user_email);
            userViewHolder.fullname = (TextView) view.findViewById(R.id.user_name);
            userViewHolder.userNotFound = (TextView) view.findViewById(R.id.user_hint);

            view.setTag(userViewHolder);
        }

        UserRowHolder holder = (UserRowHolder) view.getTag();
        SharedUser user = getItem(position);
        // Dummy rows hide the user fields and the icon, and show either the invite prompt or the
        // no-results text.
        if (user.isDummy()) {
            holder.userNotFound.setVisibility(View.VISIBLE);
            holder.email.setVisibility(View.GONE);
            holder.fullname.setVisibility(View.GONE);
            holder.userNotFound.setText(canInvite ? R.string.invite_new_user : R.string.no_results_comments_mention);
            // Copies the typed text into the dummy's email, so the dummy's toString returns that
            // input when the row is picked.
            user.setEmail(mCurrentInput);
            holder.userIconHolder.setVisibility(View.GONE);
        } else {
            holder.email.setVisibility(View.VISIBLE);
            holder.fullname.setVisibility(View.VISIBLE);
            holder.userNotFound.setVisibility(View.GONE);

            holder.fullname.setText(user.getDisplayName());
            // The first argument is the user name up to the first "@"; the second is " | " plus
            // the email, or empty when no email is known.
            holder.email.setText(context.getString(R.string.strings_concanenation, user.getUserName().split("@")[0], user.getEmail() == null ? "" : " | " + user.getEmail()));
            holder.userIconHolder.setVisibility(View.VISIBLE);
            holder.signature.setText(AvatarLabels.getUserInitials(user.getDisplayName()));
        }

        return view;
    }

    @Override
    public boolean isEnabled(int position) {
        // Real users are always selectable; the dummy row is selectable only when inviting is
        // allowed.
        return !getItem(position).isDummy() || canInvite;
    }

    public void setCanInvite(boolean canInvite) {
        this.canInvite = canInvite;
    }

    public void setCurrentInput(String currentInput) {
        mCurrentInput = currentInput;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    public void setUsers(ArrayList<SharedUser> users) {
        this.mUsers = users;
    }

    public static final class UserRowHolder {
        TextView email;
        TextView fullname;
        TextView signature;
        View userIconHolder;
        TextView userNotFound;
    }

    @Override
    public SharedUser getItem(int position) {
        // Returns null for an empty list instead of indexing into it.
        if (mUsers.isEmpty()) return null;
        return mUsers.get(position);
    }

}
