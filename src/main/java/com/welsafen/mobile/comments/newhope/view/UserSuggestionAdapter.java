/*
 * Dropdown adapter for user suggestions with three states: a null list shows nothing, an empty
 * list shows a single placeholder row, and a filled list shows one row per user with name,
 * username, email and initials. The placeholder reads the mention prompt when showPlaceholderText
 * is set and the not-found text otherwise. Subclasses supply the Filter, and callers set the data
 * and the flag and then call notifyDataSetChanged.
 */
package com.welsafen.mobile.comments.newhope.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.welsafen.mobile.R;
import com.welsafen.mobile.comments.v2.User;

import java.util.List;

import app.util2.AvatarLabels;

public abstract class UserSuggestionAdapter extends BaseAdapter implements Filterable {

    private final String usersNotFoundText;

    private List<User> data;

    private boolean showPlaceholderText;

    /**
     * Cached on each row view as its tag, so recycled rows skip the findViewById lookups.
     */
    public static final class UserRowHolder {
        TextView fullname;
        TextView email;
        View userIconHolder;
        TextView signature;
        TextView placeHolderText;

        public UserRowHolder(View view) {
            this.fullname = (TextView) view.findViewById(R.id.user_name);
            this.email = (TextView) view.findViewById(R.id.user_email);
            this.userIconHolder = view.findViewById(R.id.user_icon_holder);
            this.signature = (TextView) view.findViewById(R.id.user_icon_label);
            this.placeHolderText = (TextView) view.findViewById(R.id.user_hint);
        }
    }

    public UserSuggestionAdapter(String usersNotFoundText) {
        this.usersNotFoundText = usersNotFoundText;
    }

    @Override
    public abstract Filter getFilter();

    /**
     * Example: null data gives 0 rows, an empty list gives 1 for the placeholder row, and three
     * users give 3.
     */
    @Override
    public int getCount() {
        if (data == null) {
            return 0;
        }
        return data.size() == 0 ? 1 : data.size();
    }

    @Override
    public User getItem(int position) {
        // The placeholder row has no user, so it maps to null.
        if (data == null || data.size() == 0) {
            return null;
        }
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Rows are inflated only when no view is recycled; a recycled row already carries its
        // holder in the tag.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.add_user_row, viewGroup, false);
            view.setTag(new UserRowHolder(view));
        }
        UserRowHolder holder = (UserRowHolder) view.getTag();
        User user = getItem(position);
        // getView runs only when getCount is positive, so data is non-null here.
        if (data.size() == 0) {
            holder.placeHolderText.setVisibility(View.VISIBLE);
            holder.email.setVisibility(View.GONE);
            holder.fullname.setVisibility(View.GONE);
            if (showPlaceholderText) {
                holder.placeHolderText.setText(R.string.mention_prompt);
            } else {
                holder.placeHolderText.setText(usersNotFoundText);
            }
            holder.userIconHolder.setVisibility(View.GONE);
        } else {
            holder.email.setVisibility(View.VISIBLE);
            holder.fullname.setVisibility(View.VISIBLE);
            holder.placeHolderText.setVisibility(View.GONE);
            holder.fullname.setText(user.getFullName());
            // The second line joins the part of the username before its first '@' with " | " and
            // the email, or with nothing when the email is null, through the strings_concanenation
            // format.
            holder.email.setText(viewGroup.getContext().
                    getString(R.string.strings_concanenation,
                            user.getUsername().split("@")[0],
                            (user.getEmail() == null ? "" : (" | " + user.getEmail()))));
            holder.userIconHolder.setVisibility(View.VISIBLE);
            holder.signature.setText(AvatarLabels.getUserInitials(user.getFullName()));
        }
        return view;
    }

    /**
     * Stores the list as given, without copying; callers call notifyDataSetChanged afterwards.
     */
    public void setData(List<User> data) {
        this.data = data;
    }

    public void setShowPlaceholderText(boolean showPlaceholderText) {
        this.showPlaceholderText = showPlaceholderText;
    }
}
