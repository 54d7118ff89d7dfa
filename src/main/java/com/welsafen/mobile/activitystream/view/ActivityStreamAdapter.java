/*
 * Binds the model's activity events to recycled list rows and turns taps on a row, its avatar, its
 * comment or its overflow spinner into ActivityAction objects posted on the event bus, each with
 * an analytics log. getView inflates a row and attaches a ViewHolder and its listeners only when
 * no recycled view is given, then populateView rebinds every field. Listeners read the event
 * through the holder's bound field, so a recycled row redirects them without re-registering. The
 * model's viewer-only flag blocks file previews from both row clicks and the menu.
 */
package com.welsafen.mobile.activitystream.view;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsafen.analytics.events.legacy.ActivityStreamAction;
import com.welsafen.analytics.events.legacy.LegacyEventsLogger;
import com.welsafen.legacy.ViewerOnlyPermissionHelper;
import com.welsafen.mobile.R;
import com.welsafen.mobile.activitystream.ActivityEventFormatter;
import com.welsafen.mobile.activitystream.model.ActivityStreamModel;
import com.welsafen.mobile.api.model.activitystream.ActivityEvent;
import com.welsafen.mobile.api.model.activitystream.ActivityEventDetails;
import com.welsafen.mobile.common.utils.EventBusSender;
import com.welsafen.mobile.profilepic.ProfilePicView;
import com.welsafen.uicomponents.SnackbarUtils;
import com.welsafen.uicomponents.thumbnails.ThumbnailUrlProvider;
import org.koin.java.KoinJavaComponent;

public final class ActivityStreamAdapter extends BaseAdapter {

    private final Activity activity;
    private final ActivityStreamModel repository;
    private final boolean showThumbnails;
    private final boolean lineOnLast;
    private final ActivityEventFormatter formatter;
    private final ThumbnailUrlProvider thumbnailUrlProvider;
    private final ActivityEventCommandHandler resolver;

    /**
     * May be null; when set, it is called after a menu action that leaves the stream.
     */
    private final OnBackListener activityStreamOnBackListener;
    private final boolean bottomPadding;
    /**
     * Null until setPath is called; read by the formatter and the menu factory on each bind, so a
     * change shows only as rows are rebound.
     */
    private String path;

    public ActivityStreamAdapter(@NonNull ActivityStreamModel repository, @NonNull Activity context, boolean showThumbnails, boolean lineOnLast,
                                 boolean bottomPadding, OnBackListener activityStreamOnBackListener) {
        this.repository = repository;
        activity = context;
        this.showThumbnails = showThumbnails;
        this.lineOnLast = lineOnLast;
        this.bottomPadding = bottomPadding;
        this.activityStreamOnBackListener = activityStreamOnBackListener;
        formatter = new ActivityEventFormatter(context);
        resolver = new ActivityEventCommandHandler();
        // Fetched from the Koin container, so the container must be started before the adapter is
        // built.
        thumbnailUrlProvider = KoinJavaComponent.get(ThumbnailUrlProvider.class);
    }

    /**
     * Reads the event currently bound to the holder, so it must run after populateView has bound
     * one.
     */
    public static void showComments(@NonNull ViewHolder holder, @NonNull View rowOrComment) {
        ActivityEvent activityEvent = holder.getBoundActivityEvent();
        new LegacyEventsLogger(rowOrComment.getContext()).logActivityStreamShowComments("activityRow");
        new EventBusSender().send(new ActivityAction.ActionFactoryImpl().createShowComments(activityEvent));
    }

    private View createView(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        return inflater.inflate(R.layout.row_activity_stream, parent, false);
    }

    @Override
    public int getCount() {
        // A null model or null data list counts as empty, giving zero rows; getItem has no such
        // guard and relies on the list asking only for positions below this count.
        if (repository == null || repository.getData() == null) {
            return 0;
        }
        return repository.getData().size();
    }

    @Override
    public ActivityEvent getItem(int position) {
        return repository.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View labelView = convertView;
        // Only a newly inflated row gets a holder and listeners; a recycled convertView already
        // carries both in its tag, which populateView depends on.
        if (convertView == null) {
            labelView = createView(parent);
            initHolder(labelView);
        }
        populateView(labelView, getItem(position), position, getCount(), repository.isHasMore());
        return labelView;
    }

    private void handleCommentsVisibility(@NonNull ViewHolder holder, @Nullable ActivityEvent activityEvent) {
        CommentTextHelper.handleCommentsVisibility(holder.comment, activityEvent.getDetails().getCommentText());
    }

    private void handleThumbnailsVisibility(@Nullable ViewHolder holder, @Nullable ActivityEvent activityEvent) {
        // A thumbnail shows only when thumbnails are enabled and the event reports one; the
        // preview URL is requested at the width and height in the view's layout params.
        if (showThumbnails && activityEvent.getDetails().hasThumbnail()) {
            holder.thumbnail.setVisibility(View.VISIBLE);
            holder.thumbnail.display(thumbnailUrlProvider.getPreviewUrlBlocking(activityEvent.getDetails().getEid(), holder.thumbnail.getLayoutParams().width, holder.thumbnail.getLayoutParams().height, true));
        } else {
            // Clearing the image as well as hiding it keeps a recycled row from showing the
            // previous event's thumbnail.
            holder.thumbnail.setVisibility(View.GONE);
            holder.thumbnail.display(null);
        }
    }

    private void initHolder(@NonNull View rowView) {
        final ViewHolder holder = new ViewHolder(rowView);

        rowView.setTag(holder);
        // Listeners take the holder rather than an event because they look the event up at click
        // time.
        holder.profilePic.setOnClickListener(delegateView -> showUserProfile(holder, delegateView));
        rowView.setOnClickListener(delegateView -> onRowClick(ActivityStreamAdapter.this, holder, rowView, delegateView));
        holder.comment.setOnClickListener(delegateView -> showComments(holder, delegateView));
        holder.initials.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
    }

    private void populateView(@NonNull View rowView, @NonNull ActivityEvent activityEvent, int position, int count, boolean hasMore) {
        ViewHolder holder = (ViewHolder) rowView.getTag();

        holder.actionLabel.setText(formatter.formatSummary(activityEvent.getDetails()));
        holder.additionalInfoLabel.setTransformationMethod(null);
        holder.additionalInfoLabel.setText(formatter.formatDescription(activityEvent, path));
        holder.profilePic.display(activityEvent.getUser());
        // A new menu adapter and listener are built on every bind, replacing those left by the
        // recycled row's previous event.
        ActivityEventMenuAdapter.ActivityEventMenuFactory menuFactory = new ActivityEventMenuAdapter.ActivityEventMenuFactory();
        holder.moreView.setAdapter(menuFactory.create(activityEvent, path, activity));
        holder.moreView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, @NonNull View view, int position, long id) {
                // Position 0 is the menu's resting entry and is ignored, so returning the spinner
                // to 0 below triggers no action.
                if (position != 0) {
                    ActivityAction action = (ActivityAction) parent.getAdapter().getItem(position);
                    ActivityStreamAction actionType = action.getType();
                    // File previews are refused under viewer-only permission: a snackbar explains
                    // it, the spinner is reset, and nothing is logged or sent.
                    if (ActivityStreamAction.VIEW_FILE == actionType &&
                            ViewerOnlyPermissionHelper.verifyViewerOnlyPermissionLegacy(repository.isViewerOnlyPermission())) {
                        SnackbarUtils.showMessage(view, R.string.viewer_only_permission_preview_disabled_message);
                        parent.setSelection(0);
                        return;
                    }
                    ActivityEventDetails details = action.getActivityEvent().getDetails();
                    new LegacyEventsLogger(view.getContext()).logActivityStreamNavigation(actionType,
                            details.getPath(), details.getSize(), "activityMoreMenu");
                    new EventBusSender().send(action);
                    // Reset the selection so the same element can be selected again
                    parent.setSelection(0);
                    // For example VIEW_FILE sends the action and then calls onBack, while
                    // SHOW_COMMENTS only sends.
                    if (activityStreamOnBackListener != null &&
                            (actionType == ActivityStreamAction.GO_TO_PARENT_FOLDER || actionType == ActivityStreamAction.VIEW_FILE)) {
                        activityStreamOnBackListener.onBack();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Storing the event here lets the listeners from initHolder act on it, not on the event
        // the row showed before recycling.
        holder.setBoundActivityEvent(activityEvent);

        int lowerVisibility = determineLowerLineVisibility(position, count, hasMore);
        holder.lowerLine1.setVisibility(lowerVisibility);
        holder.lowerLine2.setVisibility(lowerVisibility);
        holder.upperLine.setVisibility(determineUpperLineVisibility(position, count));

        handleThumbnailsVisibility(holder, activityEvent);
        handleCommentsVisibility(holder, activityEvent);
        if (bottomPadding) {
            setBottomPadding(rowView, position, count, hasMore);
        }
    }

    private void setBottomPadding(@NonNull View rowView, int position, int count, boolean hasMore) {
        // Only the final row, and only when no more data can load, gets the extra dimension; every
        // other row is reset to 0 so a recycled row does not keep it. For example, with count 10
        // and hasMore false, position 9 gets the padding and position 8 gets 0.
        int bottomPadding = !hasMore && position == count - 1 ?
                (int) activity.getResources().getDimension(R.dimen.activity_stream_row_last_event_extra_bottom_padding)
                : 0;
        rowView.setPadding(rowView.getPaddingLeft(), rowView.getPaddingTop(), rowView.getPaddingRight(), bottomPadding);
    }

    public int determineLowerLineVisibility(int position, int count, boolean hasMore) {
        // With lineOnLast and more pages pending, every row keeps its lower line; otherwise the
        // last row hides it, so count 5 makes position 4 INVISIBLE and positions 0 to 3 VISIBLE.
        // INVISIBLE keeps the line's space in the layout.
        if (lineOnLast && hasMore) return View.VISIBLE;
        return (count == 1 || position == count - 1) ? View.INVISIBLE : View.VISIBLE;
    }

    public int determineUpperLineVisibility(int position, int count) {
        // The first row, or a lone row, hides its upper line.
        return (count == 1 || position == 0) ? View.INVISIBLE : View.VISIBLE;
    }

    public void setPath(@Nullable String currentFolderPath) {
        this.path = currentFolderPath;
    }

    /**
     * Reads the model's viewer-only flag at click time; when it is set, a snackbar is shown
     * instead of resolving the command.
     */
    public static void onRowClick(@NonNull ActivityStreamAdapter context, @NonNull ViewHolder holder,
                                  @NonNull View rowView, @NonNull View delegatedView) {
        ActivityEvent activityEvent = holder.getBoundActivityEvent();
        if (ViewerOnlyPermissionHelper.verifyViewerOnlyPermissionLegacy(context.repository.isViewerOnlyPermission())) {
            SnackbarUtils.showMessage(rowView, R.string.viewer_only_permission_preview_disabled_message);
            return;
        }
        context.resolver.resolveCommand(activityEvent, new ActivityAction.ActionFactoryImpl(), new EventBusSender(),
                new LegacyEventsLogger(context.activity), "activityRow", rowView);
    }

    public static void showUserProfile(@NonNull ViewHolder holder, @NonNull View delegateView) {
        new LegacyEventsLogger(delegateView.getContext()).logActivityStreamShowUserProfile("activityRow");
        new EventBusSender().send(new ActivityAction.ActionFactoryImpl().createShowUserDetails(holder.getBoundActivityEvent()));
    }

    /**
     * Caches the row's child views, found once in the constructor, plus the event currently shown;
     * the adapter reads the view fields directly.
     */
    public static final class ViewHolder {
        ThumbnailView thumbnail;
        TextView actionLabel;
        TextView additionalInfoLabel;
        ProfilePicView profilePic;
        TextView comment;
        private ActivityEvent boundActivityEvent;
        View lowerLine1;
        View lowerLine2;
        View upperLine;
        Spinner moreView;
        TextView initials;

        public ViewHolder(@NonNull View rowView) {
            actionLabel = rowView.findViewById(R.id.action);
            additionalInfoLabel = rowView.findViewById(R.id.additional_info);
            profilePic = rowView.findViewById(R.id.profile_pic);
            comment = rowView.findViewById(R.id.comment);
            thumbnail = rowView.findViewById(R.id.thumbnail);
            upperLine = rowView.findViewById(R.id.profile_pic_upper_line);
            lowerLine1 = rowView.findViewById(R.id.profile_pic_lower_line1);
            lowerLine2 = rowView.findViewById(R.id.profile_pic_lower_line2);
            moreView = rowView.findViewById(R.id.more);
            initials = rowView.findViewById(R.id.profile_dialog_pic_initials);
        }

        public ActivityEvent getBoundActivityEvent() {
            return boundActivityEvent;
        }

        public void setBoundActivityEvent(ActivityEvent boundActivityEvent) {
            this.boundActivityEvent = boundActivityEvent;
        }
    }
}
