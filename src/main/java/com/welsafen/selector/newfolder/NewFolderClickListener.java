/*
 * One click-listener class shared by many screens and widgets. Each instance holds a target object
 * and a case number; onClick casts the target to the type that case expects and calls that type's
 * static handler with the clicked view. The number chosen at construction must match the target's
 * type, otherwise the cast throws ClassCastException on the first click. Cases 0 to 28 each map to
 * one handler, and every other number, negatives included, falls through to the ColorPreviewView
 * handler.
 */
package com.welsafen.selector.newfolder;

import android.view.View;

import com.welsafen.selector.simple.SelectDirectoryActivity;
import com.welsafen.settings.ui.betafeatures.BetaFeaturesFragment;
import com.welsafen.settings.ui.notifications.NotificationsSettingsFragment;
import com.welsafen.seltaria.ui.activity.SmartFolderActivity;
import com.welsafen.seltaria.ui.geocode.GeocodeFragment;
import com.welsafen.seltaria.ui.intro.IntroFragment;
import com.welsafen.structurenavigator.navigator.StructureNavigatorFragment;
import com.welsafen.structurenavigator.smartupload.SmartUploadNavigatorFragment;
import com.welsafen.templates.ui.CreateTemplateDialogFragment;
import com.welsafen.uicomponents.filter.AbstractFilterDialog;
import com.welsafen.uicomponents.views.CollapsableSection;
import com.welsafen.uicomponents.views.progress.FileSyncProgressView;
import com.welsafen.uicomponents.views.progress.OnToggleClickListener;
import com.welsafen.uploadlinks.ui.UploadLinksActivity;
import com.welsafen.vieweronlypermission.ui.ImagePreviewFragment;
import com.welsafen.vieweronlypermission.ui.ViewerOnlyPermissionPreviewFragment;
import com.welsafen.workflows.ui.activity.FileWorkflowsActivity;
import com.welsafen.workflows.ui.completion.AbstractCompletionDialog;
import com.welsafen.workflows.ui.completion.CompletionApproveDialog;
import com.welsafen.workflows.ui.completion.CompletionRejectDialog;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.material.textfield.m_2;
import com.mapbox.maps.plugin.compass.CompassViewImpl;
import com.pspdfkit.document.editor.page.NewPageDialog;
import com.pspdfkit.internal.ui.inspector.ColorPreviewView;

import app.ui.binding3.GeocodeBinding;

public final class NewFolderClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so a given listener always calls the same handler.
     */
    public final int index;
    /**
     * Declared Object because each case needs a different type; the type is checked only by the
     * cast in the chosen case.
     */
    public final Object target;

    /**
     * Nothing checks the pairing here; a mismatched index and target shows up only when the view
     * is clicked.
     */
    public NewFolderClickListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        Object target = this.target;
        switch (i) {
            case 0:
                // Case 0 is the only case handled by this package's own dialog class.
                NewFolderDialogFragment.handleDialogShownClick((NewFolderDialogFragment) target, view);
                return;
            case 1:
                SelectDirectoryActivity.onNavigationClicked((SelectDirectoryActivity) target, view);
                return;
            case 2:
                BetaFeaturesFragment.onNavigationClick((BetaFeaturesFragment) target, view);
                return;
            case 3:
                NotificationsSettingsFragment.onNavigationClick((NotificationsSettingsFragment) target, view);
                return;
            case 4:
                SmartFolderActivity.onSettingsClick((SmartFolderActivity) target, view);
                return;
            case 5:
                GeocodeFragment.onBackClicked((GeocodeFragment) target, view);
                return;
            case 6:
                // Unlike case 5, this case expects a GeocodeBinding rather than the fragment, so
                // passing a GeocodeFragment with index 6 fails the cast.
                GeocodeFragment.clearSearchText((GeocodeBinding) target, view);
                return;
            case 7:
                IntroFragment.onGoToMapClick((IntroFragment) target, view);
                return;
            case 8:
                StructureNavigatorFragment.onGoToClick((StructureNavigatorFragment) target, view);
                return;
            case 9:
                SmartUploadNavigatorFragment.handleGoToClick((SmartUploadNavigatorFragment) target, view);
                return;
            case 10:
                CreateTemplateDialogFragment.onConfirmClick((CreateTemplateDialogFragment) target, view);
                return;
            case 11:
                AbstractFilterDialog.onCloseClicked((AbstractFilterDialog) target, view);
                return;
            case 12:
                CollapsableSection.onHeaderClick((CollapsableSection) target, view);
                return;
            case 13:
                // The target is cast to the OnToggleClickListener interface, not to
                // FileSyncProgressView, so any implementer of that interface is accepted.
                FileSyncProgressView.onToggleClick((OnToggleClickListener) target, view);
                return;
            case 14:
                UploadLinksActivity.onNavigationClick((UploadLinksActivity) target, view);
                return;
            case 15:
                ImagePreviewFragment.onPreviewClick((ImagePreviewFragment) target, view);
                return;
            case 16:
                ViewerOnlyPermissionPreviewFragment.onRetryClicked((ViewerOnlyPermissionPreviewFragment) target, view);
                return;
            case 17:
                FileWorkflowsActivity.onBackClicked((FileWorkflowsActivity) target, view);
                return;
            case 18:
                AbstractCompletionDialog.onCloseClicked((AbstractCompletionDialog) target, view);
                return;
            case 19:
                CompletionApproveDialog.onConfirmClicked((CompletionApproveDialog) target, view);
                return;
            case 20:
                CompletionRejectDialog.onConfirmClicked((CompletionRejectDialog) target, view);
                return;
            case 21:
                // Cases 21 to 23 each cast to a different nested type of StyledPlayerControlView,
                // so the target must be of exactly the nested type its case names.
                StyledPlayerControlView.b_2.b((StyledPlayerControlView.b_2) target, view);
                return;
            case 22:
                StyledPlayerControlView.g_2.a((StyledPlayerControlView.g_2) target, view);
                return;
            case 23:
                StyledPlayerControlView.j_2.b((StyledPlayerControlView.j_2) target, view);
                return;
            case 24:
                // Cases 24 to 26 each need a target from the material textfield package, each of a
                // different class.
                com.google.android.material.textfield.b_2.b((com.google.android.material.textfield.b_2) target, view);
                return;
            case 25:
                com.google.android.material.textfield.f_2.d((com.google.android.material.textfield.f_2) target, view);
                return;
            case 26:
                m_2.a((m_2) target, view);
                return;
            case 27:
                CompassViewImpl.a((CompassViewImpl) target, view);
                return;
            case 28:
                NewPageDialog.e_2.a((NewPageDialog.e_2) target, view);
                return;
            default:
                // Reached for 29 and for every value not listed above, so a wrong index lands here
                // and fails the cast unless the target is a ColorPreviewView.
                ColorPreviewView.c((ColorPreviewView) target, view);
                return;
        }
    }
}
