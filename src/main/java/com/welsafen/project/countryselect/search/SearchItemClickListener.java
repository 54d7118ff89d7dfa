package com.welsafen.project.countryselect.search;

import android.content.Context;
import android.view.View;

import app.binding.ViewAddCommentBinding;
import app.model.address.ProjectStatus;
import app.projectfolders.model.Country;
import tasklist.ItemViewHolder;
import app.tasks.ui.ListItemWrapper;
import app.templates.list.TemplateViewHolder;
import app.viewbinding.FragmentUploadLinksBinding;
import welsafen.settings.binding.FragmentSettingsBinding;
import filelist.FileRowAdapter;
import com.welsafen.mobile.preview.shortcut.FileRowItem;
import templates.DomainTemplate;

import com.welsafen.project.projectlocation.geocode.GeocodeAdapter;
import com.welsafen.project.projectlocation.geocode.GeocodeModel;
import com.welsafen.project.settings.status.StatusAdapter;
import com.welsafen.search.ui.SearchItem.HistoryQueryItem;
import com.welsafen.search.ui.holder.SavedSearchHolder;
import com.welsafen.settings.ui.settingsfragment.SettingsFragment;
import com.welsafen.settings.ui.settingview.SettingItemView;
import com.welsafen.seltaria.ui.geocode.GeocodeResult;
import com.welsafen.seltaria.ui.geocode.GeocodeResultAdapter;
import com.welsafen.seltaria.ui.recentfoldernavigation.RecentFolderNavigationAdapter;
import com.welsafen.uicomponents.views.CollapsableNotification;
import com.welsafen.uicomponents.views.SingleChoiceAdapter;
import com.welsafen.uploadlinks.ui.UploadLinksFragment;
import com.welsafen.uploadlinks.ui.emaillink.EmailLinkFragment;
import com.welsafen.workflows.ui.step.WorkflowStepFragment;
import com.welsafen.workflows.ui.step.WorkflowStepFragment.StepStateCollector;
import com.welsafen.workflows.ui.step.comments.AddCommentDialog;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.material.chip.Chip;
import com.google.android.material.snackbar.Snackbar;
import com.pspdfkit.internal.annotations.note.ui.NoteEditorStyleBoxDetailsView;
import com.pspdfkit.internal.annotations.note.ui.NoteReplyStatusDialogView;
import com.pspdfkit.internal.bv_2;
import com.pspdfkit.internal.sk_2;
import com.pspdfkit.ui.settings.SettingsModePicker;
import com.pspdfkit.ui.thumbnail.PdfStaticThumbnailBar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Shared click listener; {@code kind} selects which handler receives the target and argument.
 */
public final class SearchItemClickListener implements View.OnClickListener {

    /**
     * Each kind fixes the runtime types of both target and argument. A mismatch compiles but
     * throws ClassCastException on the first click.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The order is kind, target, argument, unlike the other adapters, which take kind last.
     */
    public SearchItemClickListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                CountryAdapter.CountryViewHolder.onItemClick((CountryAdapter) target, (Country) argument, view);
                return;
            case 1:
                GeocodeAdapter.onItemClick((GeocodeAdapter) target, (GeocodeModel) argument, view);
                return;
            case 2:
                StatusAdapter.onItemBound((StatusAdapter) target, (ProjectStatus) argument, view);
                return;
            case 3:
                // In kinds 3, 8 and 14 the target is a Function1 callback, not an adapter or view.
                SavedSearchHolder.handleContainerClick((Function1) target, (HistoryQueryItem) argument, view);
                return;
            case 4:
                SettingsFragment.onSettingsClick((SettingsFragment) target, (FragmentSettingsBinding) argument, view);
                return;
            case 5:
                // The argument is a Function0 that the handler receives together with the view.
                SettingItemView.handleClick((SettingItemView) target, (Function0) argument, view);
                return;
            case 6:
                GeocodeResultAdapter.onResultClicked((GeocodeResultAdapter) target, (GeocodeResult) argument, view);
                return;
            case 7:
                RecentFolderNavigationAdapter.RecentFolderNavigationViewHolder.onRowClicked((RecentFolderNavigationAdapter.RecentFolderNavigationViewHolder) target, (RecentFolderNavigationAdapter) argument, view);
                return;
            case 8:
                TemplateViewHolder.onRowClicked((Function1) target, (DomainTemplate) argument, view);
                return;
            case 9:
                FileRowAdapter.handleItemClick((FileRowAdapter) target, (FileRowItem) argument, view);
                return;
            case 10:
                CollapsableNotification.onRootClick((CollapsableNotification) target, (Context) argument, view);
                return;
            case 11:
                SingleChoiceAdapter.ChoiceViewHolder.onItemClick((SingleChoiceAdapter) target, (SingleChoiceAdapter.ChoiceViewHolder) argument, view);
                return;
            case 12:
                UploadLinksFragment.onSeparateFolderClick((UploadLinksFragment) target, (FragmentUploadLinksBinding) argument, view);
                return;
            case 13:
                EmailLinkFragment.onChipCloseIconClick((EmailLinkFragment) target, (Chip) argument, view);
                return;
            case 14:
                ItemViewHolder.invokeItemClick((Function1) target, (ListItemWrapper) argument, view);
                return;
            case 15:
                // Here the target is a String and the fragment is the argument, the reverse of
                // most kinds.
                StepStateCollector.onShareClick((String) target, (WorkflowStepFragment) argument, view);
                return;
            case 16:
                AddCommentDialog.onAddCommentClicked((AddCommentDialog) target, (ViewAddCommentBinding) argument, view);
                return;
            case 17:
                StyledPlayerControlView.l_2.a((StyledPlayerControlView.l_2) target, (StyledPlayerControlView.k_2) argument, view);
                return;
            case 18:
                // The argument is the caller's own click listener, which the handler receives
                // along with the Snackbar.
                Snackbar.a((Snackbar) target, (View.OnClickListener) argument, view);
                return;
            case 19:
                NoteEditorStyleBoxDetailsView.b((NoteEditorStyleBoxDetailsView) target, (String) argument, view);
                return;
            case 20:
                // The argument must be a boxed Integer. Any other Number type fails the cast.
                NoteEditorStyleBoxDetailsView.a((NoteEditorStyleBoxDetailsView) target, (Integer) argument, view);
                return;
            case 21:
                NoteReplyStatusDialogView.a_2.a((NoteReplyStatusDialogView.a_2) target, (sk_2) argument, view);
                return;
            case 22:
                SettingsModePicker.d((SettingsModePicker) target, (tl.b_2) argument, view);
                return;
            case 23:
                SettingsModePicker.e((SettingsModePicker) target, (tl.c_2) argument, view);
                return;
            case 24:
                SettingsModePicker.c((SettingsModePicker) target, (tl.d_2) argument, view);
                return;
            case 25:
                SettingsModePicker.b((SettingsModePicker) target, (zl.b_2) argument, view);
                return;
            // Kind 26 and any unlisted value reach PdfStaticThumbnailBar.
            default:
                PdfStaticThumbnailBar.c((PdfStaticThumbnailBar) target, (bv_2) argument, view);
                return;
        }
    }
}
