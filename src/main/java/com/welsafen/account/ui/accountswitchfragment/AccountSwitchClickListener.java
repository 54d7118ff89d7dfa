/*
 * Routes a View click to one of thirty static handlers across the app, chosen by the integer
 * handlerId fixed at construction. Each instance carries an untyped target and argument. onClick
 * casts them to the types the chosen handler expects and passes them along with the clicked view.
 * Nothing changes after construction, so one instance serves one binding for its whole life.
 * Whoever creates an instance must pair the id with matching target and argument types, because
 * that pairing is only checked when a click arrives.
 */
package com.welsafen.account.ui.accountswitchfragment;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import com.welsafen.adminaccess.ui.users.dialog.UserActionsAdapter;
import com.welsafen.aiassistant.dialog.NegativeFeedbackDialog;
import com.welsafen.aiassistant.dialog.NegativeFeedbackReasonAdapter;
import com.welsafen.autoupload.widget.AutouploadAdapter;
import com.welsafen.autoupload.widget.AutouploadItem;
import com.welsafen.bookmarks.BookmarksAdapter;
import com.welsafen.createupdate.core.presentation.CreateUploadDialogFragment;
import com.welsafen.details.ui.DetailsFragment;
import com.welsafen.esignature.add.drawing.DrawColorPicker;
import com.welsafen.geofences.ui.daltenor.usecase.NearbyProject;
import com.welsafen.linkfiles.ui.open.OpenLinkFileFragment;
import com.welsafen.linkfiles.ui.open.OpenLinkFileFragment.UrlStateCollector;
import com.welsafen.linkfiles.ui.open.UrlProcessingSuccess;
import com.welsafen.listing.ui.breadcrumbs.BreadCrumbItem;
import com.welsafen.listing.ui.breadcrumbs.BreadCrumbsAdapter;
import com.welsafen.mobile.DialogNewItem;
import com.welsafen.mobile.activitystream.dialog.DialogActivityDetails;
import com.welsafen.mobile.bottomsheet.BottomSheetViewHolder;
import com.welsafen.mobile.bottomsheet.ItemChosenListener;
import com.welsafen.mobile.helpers.UndoDeleteHelper;
import com.welsafen.mobile.homepage.FilesFragment;
import com.welsafen.mobile.homepage.browse.BrowseItem;
import com.welsafen.mobile.homepage.browse.BrowseItemViewHolder;
import com.welsafen.mobile.model.DirListing;
import com.welsafen.mobile.search.SearchActivity;
import com.welsafen.mobile.send.SendLinkView;
import com.welsafen.mobile.sidenav.UserInfoData;
import com.welsafen.mobile.structurenavigator.navigatorbookmarks.adapter.NavigatorBookmark;
import com.welsafen.mobile.structurenavigator.navigatorbookmarks.adapter.NavigatorBookmarkViewHolder;
import com.welsafen.mobile.trial.Trial2PaidViewController;
import com.welsafen.mobile.universalpreview.fetching.FetchingErrorView;
import com.welsafen.mobile.universalpreview.previewing.UniversalPreviewFoldersPresenter;
import com.welsafen.notifications.menu.ActionViewHolder;
import com.welsafen.notifications.paging.adapter.viewholder.LinkNotificationViewHolder;
import com.welsafen.project.MapPreviewActivity;
import com.welsafen.seltaria.dao.Radius;

import app.aiassistant.binding.DialogNegativeFeedbackBinding;
import app.bookmarks.model.Bookmark;
import app.details.DetailsSectionProperty;
import app.details.binding.DetailsBottomBarBinding;
import notifications.Notification;
import app.sidenav.holders.SidenavAccountViewHolder;
import feedback.NegativeFeedbackReason;
import daltenor.ui.NearbyProjectViewHolder;
import searchui.binding.ViewSearchFiltersBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Shared click listener that forwards to the handler selected by handlerId.
public final class AccountSwitchClickListener implements android.view.View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 28 each pick a specific handler, and any other value,
     * negative or larger, falls to the map-opening default.
     */
    public final int handlerId;
    /**
     * First value handed to the handler, but not always its owner. Case 2 puts a
     * NegativeFeedbackReason here and the adapter in argument, and cases 1, 10, 22, 23 and 27 put
     * a Function1 callback here.
     */
    public final Object target;
    /**
     * Second value handed to the handler, placed between target and the clicked view. Its type
     * depends on handlerId, for example a String in cases 13, 14, 17 and 20, a Long in 21 and
     * another View in 16.
     */
    public final Object argument;

    /**
     * Stores the three values as given with no type check, so a wrong id and type pairing goes
     * unnoticed until the first click.
     */
    public AccountSwitchClickListener(int handlerId, Object target, Object argument) {
        this.handlerId = handlerId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Each branch casts and returns at once. A cast that does not match throws
        // ClassCastException at click time, while a null target or argument passes the cast and
        // reaches the handler as null.
        switch (this.handlerId) {
            case 0:
                AccountSwitchAdapter.AccountViewHolder.onRowClick((AccountSwitchAdapter) this.target, (AccountSwitchAdapter.AccountViewHolder) this.argument, view);
                return;
            case 1:
                UserActionsAdapter.ActionViewHolder.onActionClick((Function1) this.target, (UserActionsAdapter.ActionViewHolder) this.argument, view);
                return;
            case 2:
                NegativeFeedbackReasonAdapter.onReasonRowClick((NegativeFeedbackReason) this.target, (NegativeFeedbackReasonAdapter) this.argument, view);
                return;
            case 3:
                NegativeFeedbackDialog.onSubmitClick((NegativeFeedbackDialog) this.target, (DialogNegativeFeedbackBinding) this.argument, view);
                return;
            case 4:
                AutouploadAdapter.openPreview((AutouploadAdapter) this.target, (AutouploadItem) this.argument, view);
                return;
            case 5:
                BookmarksAdapter.handleMoreClick((BookmarksAdapter) this.target, (Bookmark) this.argument, view);
                return;
            case 6:
                // Case 6 passes a Function0 as target together with the dialog fragment as
                // argument, so the handler gets both.
                CreateUploadDialogFragment.onClickAndDismissAction((Function0) this.target, (CreateUploadDialogFragment) this.argument, view);
                return;
            case 7:
                DetailsFragment.onPropertyActionClick((DetailsFragment) this.target, (DetailsSectionProperty) this.argument, view);
                return;
            case 8:
                DetailsFragment.onOpenWithClick((DetailsFragment) this.target, (DetailsBottomBarBinding) this.argument, view);
                return;
            case 9:
                DrawColorPicker.onColorClick((DrawColorPicker) this.target, (DrawColorPicker.PenColor) this.argument, view);
                return;
            case 10:
                NearbyProjectViewHolder.onRowClick((Function1) this.target, (NearbyProject) this.argument, view);
                return;
            case 11:
                UrlStateCollector.onOpenLinkClicked((OpenLinkFileFragment) this.target, (UrlProcessingSuccess) this.argument, view);
                return;
            case 12:
                BreadCrumbsAdapter.onBreadCrumbClicked((BreadCrumbsAdapter) this.target, (BreadCrumbItem) this.argument, view);
                return;
            case 13:
                DialogNewItem.setSuggestedName((DialogNewItem) this.target, (String) this.argument, view);
                return;
            case 14:
                DialogActivityDetails.onParentPathClicked((DialogActivityDetails) this.target, (String) this.argument, view);
                return;
            case 15:
                BottomSheetViewHolder.dispatchItemClick((BottomSheetViewHolder) this.target, (ItemChosenListener) this.argument, view);
                return;
            case 16:
                // Case 16 carries a View as argument that is separate from the clicked view passed
                // last, so the handler receives two views.
                UndoDeleteHelper.undoDeleteClicked((UndoDeleteHelper) this.target, (View) this.argument, view);
                return;
            case 17:
                FilesFragment.handleGoToSnackbarClick((FilesFragment) this.target, (String) this.argument, view);
                return;
            case 18:
                BrowseItemViewHolder.handleItemClick((BrowseItemViewHolder) this.target, (BrowseItem) this.argument, view);
                return;
            case 19:
                SearchActivity.onClearFiltersClicked((SearchActivity) this.target, (ViewSearchFiltersBinding) this.argument, view);
                return;
            case 20:
                SearchActivity.onGoToFolderClicked((SearchActivity) this.target, (String) this.argument, view);
                return;
            case 21:
                // Case 21 boxes its value as a Long, and the cast also lets null through to the
                // handler.
                SendLinkView.openDatePickerClickHandler((SendLinkView) this.target, (Long) this.argument, view);
                return;
            case 22:
                SidenavAccountViewHolder.onUserClick((Function1) this.target, (UserInfoData) this.argument, view);
                return;
            case 23:
                NavigatorBookmarkViewHolder.onBookmarkClick((Function1) this.target, (NavigatorBookmark) this.argument, view);
                return;
            case 24:
                Trial2PaidViewController.forwardPayClick((Trial2PaidViewController) this.target, (Spinner) this.argument, view);
                return;
            case 25:
                // Case 25 is the only branch whose target is a plain View, and it is paired with
                // an Intent argument.
                FetchingErrorView.openInClicked((View) this.target, (Intent) this.argument, view);
                return;
            case 26:
                UniversalPreviewFoldersPresenter.FolderRefreshObserver.onRetryClicked((UniversalPreviewFoldersPresenter.FolderRefreshObserver) this.target, (DirListing) this.argument, view);
                return;
            case 27:
                ActionViewHolder.onItemClick((Function1) this.target, (ActionViewHolder) this.argument, view);
                return;
            case 28:
                LinkNotificationViewHolder.onOpenLinkClick((LinkNotificationViewHolder) this.target, (Notification.SecureMessageNotification) this.argument, view);
                return;
            // Every id outside 0 to 28 lands here, so an unknown id is not rejected but handled as
            // a map request, with a Radius as target and the activity as argument.
            default:
                MapPreviewActivity.openMapsApp((Radius) this.target, (MapPreviewActivity) this.argument, view);
                return;
        }
    }
}
