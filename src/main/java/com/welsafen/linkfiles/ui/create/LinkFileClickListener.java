/*
 * Routes a view click to one of thirty static handlers across activities, fragments, dialogs,
 * views and view holders, chosen by the index fixed at construction. The stored target is cast to
 * the owner type for that index only when the click arrives, so one listener class serves every
 * screen.
 */
package com.welsafen.linkfiles.ui.create;

import android.view.View;

import app.openwith.ui.OpenWithAdapter;

import com.welsafen.linkfiles.ui.open.OpenLinkFileActivity;
import com.welsafen.listing.ui.breadcrumbs.BreadCrumbsView;
import com.welsafen.mobile.DialogDownloadConfirmation;
import com.welsafen.mobile.WelsafenWebBaseActivity;
import com.welsafen.mobile.FragmentOffline;
import com.welsafen.mobile.actionpanel.view.ActionsAdapter;
import com.welsafen.mobile.actionpanel.view.SelectMoreListener;
import com.welsafen.mobile.activitystream.view.ActivityStreamPanel;
import com.welsafen.mobile.activitystream.view.FragmentTabletActivityEventsList;
import com.welsafen.mobile.bottomsheet.BaseBottomSheetDialog;
import com.welsafen.mobile.bottomsheet.DismissListener;
import com.welsafen.mobile.common.dialog.WelsafenDialog;
import com.welsafen.mobile.common.ui.listing.BaseRowAdapter;
import com.welsafen.mobile.common.ui.listing.OverflowClickListener;
import com.welsafen.mobile.common.ui.listing.refactor.RowViewHolderFactory;
import com.welsafen.mobile.documentscanner.list.arrange.PageArrangeAdapter;
import com.welsafen.mobile.error.UniversalErrorDialog;
import com.welsafen.mobile.homepage.browse.BrowseFragment;
import com.welsafen.mobile.integration.office.view.AppViewHolder;
import com.welsafen.mobile.login.ui.fragment.LoginListDialog;
import com.welsafen.mobile.login.ui.fragment.LoginPasswordFragment;
import com.welsafen.mobile.login.ui.fragment.LoginRequestDialog;
import com.welsafen.mobile.login.ui.fragment.RegistrationFragment;
import com.welsafen.mobile.more.MoreItemViewHolder;
import com.welsafen.mobile.permissions.DialogAddUser;
import com.welsafen.mobile.preview.fragment.DownloadingPreviewFragment;
import com.welsafen.mobile.preview.fragment.ImagePreviewFragment;
import com.welsafen.mobile.preview.fragment.UnsupportedPreviewFragment;

// Forwards a click to the target's static handler picked by index.
public final class LinkFileClickListener implements View.OnClickListener {
	public final int index;
	/**
	 * Must match the type the index expects; for example, index 0 needs a CreateLinkFileActivity.
	 * A mismatch compiles but throws ClassCastException on the first click.
	 */
	public final Object target;

	public LinkFileClickListener(Object target, int index) {
		this.index = index;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		// Index meanings are positional, so reordering or removing a case changes which handler
		// existing listeners call.
		switch (this.index) {
			case 0:
				CreateLinkFileActivity.onCreateLinkClick((CreateLinkFileActivity) this.target, view);
				return;
			case 1:
				OpenLinkFileActivity.onNavigationClicked((OpenLinkFileActivity) this.target, view);
				return;
			case 2:
				BreadCrumbsView.onLayoutHomeClicked((BreadCrumbsView) this.target, view);
				return;
			case 3:
				DialogDownloadConfirmation.handleLabelClick((DialogDownloadConfirmation) this.target, view);
				return;
			case 4:
				WelsafenWebBaseActivity.onErrorViewClicked((WelsafenWebBaseActivity) this.target, view);
				return;
			case 5:
				FragmentOffline.onUpdateAllClicked((FragmentOffline) this.target, view);
				return;
			case 6:
				ActionsAdapter.ItemHolder.onItemClicked((ActionsAdapter.ItemHolder) this.target, view);
				return;
			case 7:
				ActionsAdapter.CountItemHolder.onCountItemClicked((ActionsAdapter.CountItemHolder) this.target, view);
				return;
			case 8:
				ActionsAdapter.HeaderHolder.onCloseClicked((ActionsAdapter.HeaderHolder) this.target, view);
				return;
			case 9:
				// The target is cast to the SelectMoreListener interface rather than to the footer
				// holder, so any implementer of that interface can be passed.
				ActionsAdapter.FooterHolder.onSelectMoreClicked((SelectMoreListener) this.target, view);
				return;
			case 10:
				FragmentTabletActivityEventsList.onNavigationClick((FragmentTabletActivityEventsList) this.target, view);
				return;
			case 11:
				ActivityStreamPanel.onRetry((ActivityStreamPanel) this.target, view);
				return;
			case 12:
				// The target is likewise cast to DismissListener, not to the title holder whose
				// static method handles the click.
				BaseBottomSheetDialog.TitleViewHolder.onDismissClick((DismissListener) this.target, view);
				return;
			case 13:
				WelsafenDialog.onCancelClick((WelsafenDialog) this.target, view);
				return;
			case 14:
				// The target is cast to OverflowClickListener rather than to BaseRowAdapter.
				BaseRowAdapter.onOverflowButtonClick((OverflowClickListener) this.target, view);
				return;
			case 15:
				RowViewHolderFactory.onOverflowClick((RowViewHolderFactory) this.target, view);
				return;
			case 16:
				// The handler lives on the nested PageViewHolder, but the target must be the
				// PageArrangeAdapter itself.
				PageArrangeAdapter.PageViewHolder.onTapClick((PageArrangeAdapter) this.target, view);
				return;
			case 17:
				UniversalErrorDialog.onRightButtonClicked((UniversalErrorDialog) this.target, view);
				return;
			case 18:
				BrowseFragment.handleStructureNavigatorClick((BrowseFragment) this.target, view);
				return;
			case 19:
				AppViewHolder.onItemClick((AppViewHolder) this.target, view);
				return;
			case 20:
				LoginListDialog.bridgeCancelClick((LoginListDialog) this.target, view);
				return;
			case 21:
				LoginPasswordFragment.bridgeForgotButtonClick((LoginPasswordFragment) this.target, view);
				return;
			case 22:
				LoginRequestDialog.handleRightButtonClick((LoginRequestDialog) this.target, view);
				return;
			case 23:
				RegistrationFragment.bridgeReloadClick((RegistrationFragment) this.target, view);
				return;
			case 24:
				MoreItemViewHolder.handleClick((MoreItemViewHolder) this.target, view);
				return;
			case 25:
				OpenWithAdapter.onAppRowClick((OpenWithAdapter) this.target, view);
				return;
			case 26:
				DialogAddUser.handleContactsClick((DialogAddUser) this.target, view);
				return;
			case 27:
				DownloadingPreviewFragment.onEditClicked((DownloadingPreviewFragment) this.target, view);
				return;
			case 28:
				ImagePreviewFragment.dispatchImageClick((ImagePreviewFragment) this.target, view);
				return;
			// Index 29 and every unmatched value cast the target to UnsupportedPreviewFragment, so
			// a bad index shows up as a ClassCastException here.
			default:
				UnsupportedPreviewFragment.onOpenClicked((UnsupportedPreviewFragment) this.target, view);
				return;
		}
	}
}
