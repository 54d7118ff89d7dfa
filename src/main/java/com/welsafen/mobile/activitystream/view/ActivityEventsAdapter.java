/*
 * Supplies rows for a list of activity events held by a repository. getView inflates a row only
 * when no convertView is given, so the click listeners that initHolder sets once read the event
 * from the holder's bound field, and populateView replaces that field on each call. Each row also
 * draws connector lines above and below the picture. Their visibility depends on the row's
 * position and on whether the repository reports more events. Clicks on the row, picture, comment
 * and more-menu log analytics and then send an action through a new ActionDispatcher.
 */
package com.welsafen.mobile.activitystream.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welsafen.mobile.R;
import com.welsafen.mobile.activitystream.ActivityEventFormatter;
import com.welsafen.mobile.activitystream.b.ActivityEventsRepository;
import com.welsafen.mobile.analytics.events.legacy.ActivityStreamAnalytics;
import com.welsafen.mobile.api.model.activitystream.ActivityEvent;
import com.welsafen.mobile.common.p0.ActionDispatcher;
import com.welsafen.mobile.PreviewUrls;
import com.welsafen.mobile.profilepic.ProfilePicView;

public class ActivityEventsAdapter extends BaseAdapter {

    final private ActivityEventsRepository repository;
    final private ActivityEventFormatter formatter;
    final private Context context;
    /**
     * When true, populateView gives the last row extra bottom padding if no more events are
     * expected.
     */
    final private boolean bottomPadding;
    final private CommandResolver resolver;
    private final boolean showThumbnails;
    /**
     * When true, the lower line stays visible on the last row while the repository has more
     * events.
     */
    private final boolean lineOnLast;
    /**
     * Path passed to the formatter and the more-menu factory; null until setPath is called, and
     * rows already shown keep their text until they are redrawn.
     */
    private String path;

    ActivityEventsAdapter(
            final ActivityEventsRepository repository,
            final Context context,
            final boolean showThumbnails,
            final boolean lineOnLast,
            final boolean bottomPadding) {
        this.repository = repository;
        this.context = context;
        this.showThumbnails = showThumbnails;
        this.lineOnLast = lineOnLast;
        this.bottomPadding = bottomPadding;
        this.formatter = new ActivityEventFormatter(context);
        this.resolver = new CommandResolver();
    }

    private View createView(final ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.row_activity_stream, parent, false);
    }

    private void handleCommentsVisibility(final ViewHolder holder, final ActivityEvent event) {
        CommentViews.handleCommentsVisibility(holder.comment, event.getDetails().getCommentText());
    }

    private void handleThumbnailsVisibility(final ViewHolder viewHolder, final ActivityEvent event) {
        // Width and height come from the thumbnail's layout params, which hold negative constants
        // if the layout uses match_parent or wrap_content instead of a fixed size.
        if (showThumbnails && event.getDetails().hasThumbnail()) {
            viewHolder.thumbnail.display(
                    PreviewUrls.getPreviewUrl(
                            event.getDetails().getEid(),
                            context,
                            viewHolder.thumbnail.getLayoutParams().width,
                            viewHolder.thumbnail.getLayoutParams().height,
                            true)
            );
        } else {
            viewHolder.thumbnail.setVisibility(View.GONE);
            viewHolder.thumbnail.display(null);
        }
    }

    /**
     * Runs once for each newly inflated row. It binds the holder, stores it as the row's tag for
     * populateView to read back, and attaches listeners. The listeners look up the bound event
     * when clicked instead of capturing one, so they stay correct after the row is recycled.
     */
    private void initHolder(final View v) {
        final ViewHolder holder = new ViewHolder();
        ButterKnife.bind(holder, v);
        v.setTag(holder);
        holder.profilePic.setOnClickListener(profileView -> {
            new ActivityStreamAnalytics(profileView.getContext()).logActivityStreamShowUserProfile("activityRow");
            new ActionDispatcher().send(new ActivityAction.Builder().createShowUserDetails(holder.getBoundActivityEvent()));
        });
        v.setOnClickListener(view -> {
            final ActivityEvent event = holder.getBoundActivityEvent();
            resolver.resolveCommand(event, new ActivityAction.Builder(), new ActionDispatcher(), new ActivityStreamAnalytics(context), "activityRow", v);
        });
        holder.comment.setOnClickListener(view -> {
            final ActivityEvent event = holder.getBoundActivityEvent();
            new ActivityStreamAnalytics(view.getContext()).logActivityStreamShowComments("activityRow");
            new ActionDispatcher().send(new ActivityAction.Builder().createShowComments(event));
        });
        // COMPLEX_UNIT_DIP scales the initials with screen density but not with the user's font
        // scale.
        final float size = 16;
        holder.initials.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }

    /**
     * Needs a row that has been through initHolder, since it casts the tag to ViewHolder. A fresh
     * more-menu adapter and listener are installed on every call because both depend on the event
     * and the path.
     */
    private void populateView(
            final View view,
            final ActivityEvent event,
            final int position,
            final int size,
            final boolean isHasMore) {
        final ViewHolder holder = (ViewHolder) view.getTag();
        holder.actionLabel.setText(formatter.formatSummary(event.getDetails()));
        holder.additionalInfoLabel.setTransformationMethod(null);
        holder.additionalInfoLabel.setText(formatter.formatDescription(event, path));
        holder.profilePic.display(event.getUser());
        holder.moreView.setAdapter(new MoreMenuAdapterFactory.Builder().create(event, path, context));
        holder.moreView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                // Position 0 acts as the menu's resting entry, and choosing it does nothing. After
                // any other choice the selection goes back to 0, so the same action can fire
                // again.
                if (position != 0) {
                    final ActivityAction action = (ActivityAction) parent.getAdapter().getItem(position);
                    new ActivityStreamAnalytics(view.getContext()).logActivityStreamNavigation(action, "activityMoreMenu");
                    new ActionDispatcher().send(action);
                    parent.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {
            }
        });

        holder.setBoundActivityEvent(event);
        // Example with size 3 and no more events: position 0 shows only the lower line, position 1
        // shows both lines, and position 2 shows only the upper line. A single row shows neither
        // line. INVISIBLE keeps the line's space in the layout.
        final int lowerLineVisibility = determineLowerLineVisibility(position, size, isHasMore);
        holder.lowerLine1.setVisibility(lowerLineVisibility);
        holder.lowerLine2.setVisibility(lowerLineVisibility);
        holder.upperLine.setVisibility(determineUpperLineVisibility(position, size));
        handleThumbnailsVisibility(holder, event);
        handleCommentsVisibility(holder, event);
        if (bottomPadding) {
            setBottomPadding(view, position, size, isHasMore);
        }
    }

    /**
     * Padding is set on every row, so a recycled row that was once last goes back to 0. Example:
     * with size 5 and no more events, position 4 gets the dimension and position 3 gets 0.
     */
    private void setBottomPadding(
            final View view,
            final int position,
            final int size,
            final boolean isHasMore) {
        int bottomPadding = 0;
        if (!isHasMore && position == size - 1) {
            bottomPadding = (int) context.getResources().getDimension(R.dimen.activity_stream_row_last_event_extra_bottom_padding);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottomPadding);
    }

    int determineLowerLineVisibility(
            final int position,
            final int size,
            final boolean hasMore) {
        // With both flags true, every row shows the lower line, including the last.
        if (lineOnLast && hasMore) {
            return View.VISIBLE;
        }
        return size == 1 || position == size - 1 ? View.INVISIBLE : View.VISIBLE;
    }

    int determineUpperLineVisibility(final int position, final int size) {
        return position == 0 || size == 1 ? View.INVISIBLE : View.VISIBLE;
    }

    @Override
    public int getCount() {
        // Returns 0 when there is no repository or no data yet, so the list shows empty instead of
        // failing.
        if (repository == null || repository.getData() == null) {
            return 0;
        }
        return repository.getData().size();
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            v = createView(parent);
            initHolder(v);
        }
        // Each call reads the count and the more-flag from the repository again, so line and
        // padding choices follow the current data.
        populateView(v, getItem(position), position, getCount(), repository.isHasMore());
        return v;
    }

    public void setPath(final String path) {
        this.path = path;
    }

    @Override
    public ActivityEvent getItem(final int position) {
        return repository.getData().get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    static class ViewHolder {

        @BindView(R.id.profile_pic_lower_line1)
        View lowerLine1;

        @BindView(R.id.profile_pic_lower_line2)
        View lowerLine2;

        @BindView(R.id.profile_pic_upper_line)
        View upperLine;

        @BindView(R.id.action)
        TextView actionLabel;

        @BindView(R.id.additional_info)
        TextView additionalInfoLabel;

        @BindView(R.id.profile_pic)
        ProfilePicView profilePic;

        @BindView(R.id.profile_dialog_pic_initials)
        TextView initials;
        @BindView(R.id.comment)
        TextView comment;

        @BindView(R.id.more)
        Spinner moreView;

        @BindView(R.id.thumbnail)
        ThumbnailView thumbnail;

        /**
         * Set by populateView and read by the listeners from initHolder; null until the row is
         * first populated.
         */
        private ActivityEvent boundActivityEvent;

        ActivityEvent getBoundActivityEvent() {
            return boundActivityEvent;
        }

        void setBoundActivityEvent(final ActivityEvent boundActivityEvent) {
            this.boundActivityEvent = boundActivityEvent;
        }
    }
}
