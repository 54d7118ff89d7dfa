/*
 * Fills a RecyclerView with the actions for a selection, built from an ActionsViewModel. Rows run
 * in this order: an optional top item, a header when the title is non-empty, one row per action
 * from the model's ActionButtonStrategy, and at most one trailing row for select more or a
 * selection hint. getItemCount, getItemViewType and onBindViewHolder all work out positions from
 * the same model fields, and actionShift turns a list position into an action index.
 * onCreateViewHolder maps each view type to a holder class, and onBindViewHolder casts the holder
 * back using the same mapping. Header close clicks and select-more clicks go to the callbacks
 * given at construction, and action clicks go to the bound action model.
 */
package com.welsafen.mobile.actionpanel.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.SelectionManager;

import com.welsafen.mobile.R;
import com.welsafen.mobile.actionpanel.model.CommentsActionModel;
import com.welsafen.mobile.actionpanel.model.ContextMenuActionModel;
import com.welsafen.mobile.actionpanel.model.SelectionActionModel;

final public class ActionsAdapter extends RecyclerView.Adapter<ActionsAdapter.BaseHolder<?>> {
    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; they only need to differ from one another.
     */
    private static final int HEADER = 2;
    private static final int ACTION = 3;
    private static final int ACTION_WITH_COUNT = 4;
    private static final int SELECT_MORE = 5;
    private static final int SELECTION_HINT = 6;
    private static final int NO_ACTION = 7;

    /**
     * Not final because updateActionsViewModel replaces it; every count, type and index is read
     * from whichever model is current.
     */
    private ActionsViewModel actionsViewModel;
    private final LayoutInflater inflater;
    private final SelectMoreListener selectMoreCallback;
    private final CloseCallback closeActionsCallback;
    private final Context context;

    public ActionsAdapter(LayoutInflater inflater, SelectMoreListener selectMoreCallback, CloseCallback closeActionsCallback, ActionsViewModel actionsViewModel, Context context) {
        this.inflater = inflater;
        this.selectMoreCallback = selectMoreCallback;
        this.closeActionsCallback = closeActionsCallback;
        this.actionsViewModel = actionsViewModel;
        this.context = context;
    }

    /**
     * Builds an adapter with no select-more listener, whose header close resets checked states on
     * the given selection manager. It starts from the EMPTY model, which has no header and no
     * trailing row, until updateActionsViewModel supplies another.
     */
    public static ActionsAdapter create(final Context context, final SelectionManager selectionCoordinator) {
        return new ActionsAdapter(
                LayoutInflater.from(context),
                null,
                selectionCoordinator::resetCheckedStates,
                ActionsViewModel.EMPTY,
                context
        );
    }

    // Number of leading rows before the first action row.
    private int actionShift() {
        // The top item, if any, then the header, only when there is a title (as getItemCount counts
        // them). E.g. no top item and a title: action index = position - 1.
        return (actionsViewModel.topItem == ActionsViewModel.TopItem.NOTHING ? 0 : 1) + (TextUtils.isEmpty(actionsViewModel.title) ? 0 : 1);
    }

    /**
     * Adds up the rows in display order, e.g. no top item, title "Edit", 3 actions and
     * showSelectMore true give 0 + 1 + 3 + 1 + 0 = 5 rows, the last being select more. This must
     * agree with getItemViewType, which treats the final position as the trailing row.
     */
    @Override
    public int getItemCount() {
        return ((actionsViewModel.topItem == ActionsViewModel.TopItem.NOTHING ? 0 : 1) +
                (!TextUtils.isEmpty(actionsViewModel.title) ? 1 : 0) +
                actionsViewModel.actionButtonListStrategy.getActions().size() +
                (actionsViewModel.showSelectMore ? 1 : 0) +
                (actionsViewModel.showSelectionHint ? 1 : 0));
    }

    @Override
    public int getItemViewType(int position) {
        // The header, shown only when there is a title (as getItemCount counts it), comes directly
        // after the top item, if there is one.
        if (!TextUtils.isEmpty(actionsViewModel.title) && ((actionsViewModel.topItem == ActionsViewModel.TopItem.NOTHING && position == 0) ||
                (actionsViewModel.topItem != ActionsViewModel.TopItem.NOTHING && position == 1))) {
            return HEADER;
        }

        // The trailing row always sits at the last position, and showSelectMore is checked before
        // showSelectionHint.
        if (position == getItemCount() - 1 && actionsViewModel.showSelectMore) {
            return SELECT_MORE;
        } else if (position == getItemCount() - 1 && actionsViewModel.showSelectionHint) {
            return SELECTION_HINT;
        } else {
            // Any other row is an action, and its type follows the model's class, e.g. with a
            // title and no top item, position 2 reads action index 1.
            ContextMenuActionModel actionModel = actionsViewModel.actionButtonListStrategy.viewModelForPosition(position - actionShift());
            if (actionModel instanceof CommentsActionModel) {
                return ACTION_WITH_COUNT;
            } else if (actionModel instanceof SelectionActionModel) {
                return NO_ACTION;
            } else {
                return ACTION;
            }
        }
    }

    /**
     * A new model can change both the row count and every row's type, so the whole list is
     * invalidated rather than single items.
     */
    public void updateActionsViewModel(ActionsViewModel newActionsViewModel) {
        this.actionsViewModel = newActionsViewModel;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseHolder<?> holder, int position) {
        ContextMenuActionModel actionModel;
        // Recomputes the view type so each cast below matches the holder class that
        // onCreateViewHolder made for that type; the action index uses the same position -
        // actionShift() as getItemViewType.
        switch (getItemViewType(position)) {
            case HEADER:
                ((HeaderViewHolder) holder).bind(actionsViewModel);
                break;
            case ACTION:
                actionModel = actionsViewModel.actionButtonListStrategy.viewModelForPosition(position - actionShift());
                ((ActionViewHolder) holder).bind(actionModel);
                break;
            case ACTION_WITH_COUNT:
                CommentsActionModel commentsActionModel = (CommentsActionModel) actionsViewModel.actionButtonListStrategy.viewModelForPosition(position - actionShift());
                ((ActionWithCountViewHolder) holder).bind(commentsActionModel);
                break;
            case NO_ACTION:
                SelectionActionModel selectionActionModel = (SelectionActionModel) actionsViewModel.actionButtonListStrategy.viewModelForPosition(position - actionShift());
                ((NoActionViewHolder) holder).bind(selectionActionModel);
                break;
            // Select-more content is set when its holder is built and the hint holder has nothing
            // to fill, so these types skip binding.
            case SELECT_MORE:
            case SELECTION_HINT:
            default:
        }
    }

    @Override
    public BaseHolder<?> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each layout is inflated with attachToRoot false because RecyclerView attaches the item
        // view itself.
        switch (viewType) {
            case HEADER:
                return new HeaderViewHolder(inflater.inflate(R.layout.actions_sheet_header, parent, false), closeActionsCallback);
            case ACTION:
                return new ActionViewHolder(inflater.inflate(R.layout.actions_sheet_item, parent, false), context);
            case ACTION_WITH_COUNT:
                return new ActionWithCountViewHolder(inflater.inflate(R.layout.actions_with_count_sheet_item, parent, false), context);
            case SELECT_MORE:
                return new SelectMoreViewHolder(inflater.inflate(R.layout.actions_sheet_footer, parent, false), selectMoreCallback, context);
            case NO_ACTION:
                return new NoActionViewHolder(inflater.inflate(R.layout.no_actions_sheet_item, parent, false), context);
            case SELECTION_HINT:
                return new SelectionHintHolder(inflater.inflate(R.layout.actions_sheet_selection_hint, parent, false));
            default:
                return null;
        }
    }

    /**
     * Common holder type, so one adapter can hold every row kind while each binds its own data
     * type T through ViewBinder.bind.
     */
    public static abstract class BaseHolder<T> extends RecyclerView.ViewHolder implements ViewBinder<T> {
        public BaseHolder(View view) {
            super(view);
        }
    }

    public static final class HeaderViewHolder extends BaseHolder<ActionsViewModel> {
        TextView label;
        ImageView icon;
        View close;
        private final CloseCallback closeActionsCallback;

        public HeaderViewHolder(View itemView, CloseCallback closeActionsCallback) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.actions_sheet_header_label);
            icon = (ImageView) itemView.findViewById(R.id.actions_sheet_header_icon);
            close = itemView.findViewById(R.id.actions_sheet_header_close);
            // A close click reaches the adapter's close callback, e.g. DialogCallbacks cancels the
            // sheet dialog, and the adapter from create resets checked states.
            close.setOnClickListener(this::onCloseClicked);
            this.closeActionsCallback = closeActionsCallback;
        }

        private void onCloseClicked(View v) {
            close();
        }

        public void close() {
            closeActionsCallback.close();
        }

        @Override
        public void bind(ActionsViewModel data) {
            label.setText(data.title);
            close.setVisibility(data.closeVisible ? View.VISIBLE : View.GONE);
            // Clearing the drawable when the icon is hidden stops a recycled header from keeping
            // its previous icon.
            if (data.headerIconVisible) {
                icon.setImageResource(data.iconId);
                icon.setVisibility(View.VISIBLE);
            } else {
                icon.setImageDrawable(null);
                icon.setVisibility(View.GONE);
            }
        }
    }

    public static final class ActionViewHolder extends BaseHolder<ContextMenuActionModel> {
        TextView label;
        ImageView icon;
        /**
         * Set on each bind, so a click always runs the model this row currently shows.
         */
        private ContextMenuActionModel bound;
        private final Context context;

        public ActionViewHolder(View itemView, Context context) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.actions_sheet_item_label);
            icon = (ImageView) itemView.findViewById(R.id.actions_sheet_icon);
            itemView.setOnClickListener(this::onItemClicked);
            this.context = context;
        }

        private void onItemClicked(View v) {
            bound.onClick();
        }

        @Override
        public void bind(ContextMenuActionModel data) {
            bound = data;
            label.setText(data.getLabelResId());
            // Loads the icon resource named by the model, with a null theme.
            icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), bound.getIconSelectorID(), null));
        }
    }

    /**
     * Same as ActionViewHolder, plus a count label filled from the comments model.
     */
    public static final class ActionWithCountViewHolder extends BaseHolder<CommentsActionModel> {
        TextView label;
        TextView count;
        ImageView icon;
        private ContextMenuActionModel bound;
        private final Context context;

        public ActionWithCountViewHolder(View itemView, Context context) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.actions_sheet_item_label);
            count = (TextView) itemView.findViewById(R.id.actions_sheet_item_label_count);
            icon = (ImageView) itemView.findViewById(R.id.actions_sheet_icon);
            itemView.setOnClickListener(this::onCountItemClicked);
            this.context = context;
        }

        private void onCountItemClicked(View v) {
            bound.onClick();
        }

        @Override
        public void bind(CommentsActionModel data) {
            bound = data;
            label.setText(data.getLabelResId());
            icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), bound.getIconSelectorID(), null));
            final int countValue = data.getCommentsCount();
            // A count of zero hides the label, but the text is still set, e.g. 3 becomes the
            // bracket_text string formatted with "3".
            count.setVisibility(countValue > 0 ? View.VISIBLE : View.GONE);
            count.setText(context.getString(R.string.bracket_text, String.valueOf(countValue)));
        }
    }

    public static final class SelectMoreViewHolder extends BaseHolder<Void> {
        TextView label;
        ImageView icon;

        public SelectMoreViewHolder(View itemView, SelectMoreListener dialog, Context context) {
            super(itemView);
            // Clicks reach selectMore on the listener passed in.
            itemView.setOnClickListener(v -> onSelectMoreClicked(dialog, v));
            label = (TextView) itemView.findViewById(R.id.actions_sheet_item_label);
            icon = (ImageView) itemView.findViewById(R.id.actions_sheet_icon);
            // Label and icon never change, so they are set once here and bind does nothing.
            label.setText(context.getString(R.string.select_more));
            icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_file_action_select_more, null));
        }

        @Override
        public void bind(Void data) {
        }

        private static void onSelectMoreClicked(SelectMoreListener dialog, View v) {
            dialog.selectMore();
        }
    }

    public final class SelectionHintHolder extends BaseHolder<Void> {
        public SelectionHintHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Void data) {
        }
    }

    /**
     * Shows a message in place of any actions and has no click handling.
     */
    public static final class NoActionViewHolder extends BaseHolder<SelectionActionModel> {
        TextView noActionMessage;
        private final Context context;

        public NoActionViewHolder(View itemView, Context context) {
            super(itemView);
            noActionMessage = (TextView) itemView.findViewById(R.id.actions_sheet_item_label);
            this.context = context;
        }

        @Override
        public void bind(SelectionActionModel selectedItemsInformation) {
            String message;
            // A mixed selection gets one fixed message; otherwise the file or folder plural is
            // chosen by count, e.g. two selected files use the file plural's form for 2.
            final int selectedItemsCount = selectedItemsInformation.getSelectedItemsSize();
            if (selectedItemsInformation.isMixed()) {
                message = context.getString(R.string.no_actions_placeholder_for_files_folders);
            } else if (selectedItemsInformation.isFile()) {
                message = context.getResources().getQuantityString(R.plurals.no_actions_placeholder_for_files, selectedItemsCount);
            } else {
                message = context.getResources().getQuantityString(R.plurals.no_actions_placeholder_for_folders, selectedItemsCount);
            }
            noActionMessage.setText(message);
        }
    }
}
