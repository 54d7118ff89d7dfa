package com.welsafen.mobile.bookmarks;

import android.graphics.Canvas;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.fragment.app.FragmentResultListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import canvas.CanvasOperations;
import filter.AnnotationFilter;
import com.welsafen.user.LoginState;
import app.measurement.MeasurementDefaults;
import app.model.FileEntry;
import outline.OutlineListener;
import selection.TextSelection;
import ai.state.UiState;
import tasks.TaskChain;
import pdf.ui.TextSelectionToolbarListener;

import com.welsafen.legacy.LegacySupportCoroutine;
import com.welsafen.mobile.actionpanel.selection.SelectionListener;
import com.welsafen.mobile.actionpanel.view.OnActionSelectedListenerProvider;
import com.welsafen.mobile.api.model.AccessToken;
import com.welsafen.mobile.api.model.DownloadResult;
import com.welsafen.mobile.api.model.WorkgroupInfo;
import com.welsafen.mobile.bottomsheet.BaseBottomSheetDialog;
import com.welsafen.mobile.bottomsheet.DismissListener;
import com.welsafen.mobile.bottomsheet.ItemChosenListener;
import com.welsafen.mobile.common.ui.listing.UploadingFilesMerger;
import com.welsafen.mobile.details.FileInformationActivity;
import com.welsafen.mobile.details.FileInformationActivity.ActionsViewModelProvider;
import com.welsafen.mobile.documentscanner.pdf.DocumentScannerUploadHelper;
import com.welsafen.mobile.filesync.utils.FileDownloader;
import com.welsafen.mobile.login.repo.DomainRepository;
import com.welsafen.mobile.login.repo.LoginErrorParsing.ErrorParsingOperator;
import com.welsafen.mobile.login.repo.LoginRepository;
import com.welsafen.mobile.login.viewmodel.LoginStreams;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.microsoftApp2App.MicrosoftApp2AppAuthActivity;
import com.welsafen.mobile.model.DirListing;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.movecopy.MoveCopyFragment;
import com.welsafen.mobile.openfile.openwithchooser.OpenWithChooserBaseFragment;
import com.welsafen.mobile.passcode.PasscodeDelegate;
import com.welsafen.mobile.preview.ImagePagerViewController;
import com.welsafen.mobile.preview.PreviewRowsLoader;
import com.welsafen.mobile.preview.fragment.DownloadingPreviewFragment.RemoteThumbnailStrategy;
import com.welsafen.mobile.search.SearchPresenterFragment;
import com.welsafen.mobile.search.SearchRepository;
import com.welsafen.mobile.search.SearchViewModel;
import com.welsafen.mobile.share.ShareBottomSheet;
import com.welsafen.mobile.share.ShareItem;
import com.welsafen.mobile.structurenavigator.navigatorbookmarks.NavigatorBookmarksFragment;
import com.welsafen.mobile.sync.DialogSyncProgress;
import com.welsafen.mobile.text.ScrollStateListener;
import com.welsafen.mobile.text.TextEditorFragment;
import com.welsafen.mobile.universalpreview.fetching.PreviewLinkLoader;
import com.welsafen.mobile.universalpreview.previewing.DRMPreviewFragment.DRMPreviewAdapter;
import com.welsafen.mobile.universalpreview.previewing.ImagePreview;
import com.welsafen.mobile.universalpreview.previewing.UniversalPreviewDisplayActivity;
import com.welsafen.mobile.upload.UploadFragment;
import com.welsafen.mobile.upload.UploadFilesAdapter.EditNameCallback;
import com.welsafen.uicomponents.views.progress.OnToggleClickListener;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.google.android.exoplayer2.video.l_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.search.SearchBar;
import com.google.firebase.crashlytics.internal.common.c0_2;
import com.google.firebase.crashlytics.internal.common.f0_2;
import com.mapbox.bindgen.Expected;
import com.mapbox.maps.QueryFeaturesCallback;
import com.mapbox.maps.SnapshotCompleteCallback;
import com.mapbox.maps.Snapshotter;
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPluginImpl;
import com.mapbox.maps.plugin.locationcomponent.PuckLocatedAtPointListener;
import com.pspdfkit.document.printing.PrintActivity;
import com.pspdfkit.document.processor.j_2;
import com.pspdfkit.document.sharing.DocumentSharingController;
import com.pspdfkit.instant.ui.InstantPdfFragment;
import com.pspdfkit.internal.ch_2;
import com.pspdfkit.internal.en_2;
import com.pspdfkit.internal.io_2;
import com.pspdfkit.internal.jni.NativeDocument;
import com.pspdfkit.internal.jni.NativeProcessorConfiguration;
import com.pspdfkit.internal.pl_2;
import com.pspdfkit.internal.ui.views.ValueSliderView;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.internal.y0_2;
import com.pspdfkit.internal.z6_2;
import com.pspdfkit.internal.z9_2;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.PdfOutlineView;
import com.pspdfkit.ui.PdfThumbnailBar;
import com.pspdfkit.ui.dialog.DocumentPrintDialog;
import com.pspdfkit.ui.dialog.DocumentSharingDialog;
import com.pspdfkit.ui.editor.UnitSelectionEditText;
import com.pspdfkit.ui.inspector.PropertyInspector;
import com.pspdfkit.ui.inspector.PropertyInspectorCoordinatorLayout;
import com.pspdfkit.ui.inspector.annotation.g_2$b;
import com.pspdfkit.ui.thumbnail.PdfStaticThumbnailBar;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import rx.functions.Func1;

/**
 * One class serves many callback interfaces. Each method casts target according to kind, so an
 * instance only works for the interface it was created for. Kind numbers belong to each method,
 * not to the class: 3 means FileInformationActivity in find but SearchBar in
 * onTouchExplorationStateChanged.
 */
public final class CallbackDispatcher implements OnActionSelectedListenerProvider, DismissListener, Func1, rx.functions.Action1, ActivityResultCallback, FragmentResultListener, LegacySupportCoroutine.ResultCallback, ItemChosenListener, SwipeRefreshLayout.OnRefreshListener, OnToggleClickListener, ScrollStateListener, OnPhotoTapListener, EditNameCallback, l_2.a_2.a_3, AccessibilityViewCommand, CanvasOperations.DrawOperation, AccessibilityManagerCompat.TouchExplorationStateChangeListener, SuccessContinuation, Continuation, SnapshotCompleteCallback, QueryFeaturesCallback, io_2.b_2, com.pspdfkit.document.processor.v_2.b_2, com.pspdfkit.document.sharing.g_2.a_2, en_2.c_2, UnitSelectionEditText.b_2, pl_2, AnnotationFilter, ch_2.a_2, OnApplyWindowInsetsListener, z9_2.b_2, y0_2.a_2, PropertyInspector.d_2, com.pspdfkit.ui.inspector.views.d_2 {
    /**
     * Each method switches on kind. Any value without its own case falls through to default, so an
     * unexpected kind reaches the default cast instead of being rejected.
     */
    public final int kind;
    public final Object target;

    /**
     * Nothing here checks that target matches kind. A wrong pairing only shows up as a
     * ClassCastException when the callback fires.
     */
    public CallbackDispatcher(Object _target, int kind) {
        this.kind = kind;
        target = _target;
    }

    /**
     * Methods without a switch ignore kind entirely. Target must be the single type they cast to.
     */
    @Override
    public final void a() {
        ((PrintActivity) target).finish();
    }

    @Override
    final public void apply(Object arg3) {
        PdfOutlineView.i(((OutlineListener) target), ((PdfOutlineView.g_2) arg3));
    }

    @Override  // rx.functions.Func1
    public final Object call_2(Object arg2) {
        // The target is not always the class whose static method is called. Case 7 holds a URL and
        // case 10 a LoginState. Every kind not listed, including 0, 1, 3 and 4, goes to
        // PreviewLinkLoader.
        switch (kind) {
            case 2: {
                return UploadingFilesMerger.isFileNotInList(((ArrayList) target), ((FileRow) arg2));
            }
            case 5: {
                return FileDownloader.fetchMetadataForResult(((FileDownloader) target), ((DownloadResult) arg2));
            }
            case 6: {
                return LoginRepository.handleUnauthorized(((LoginRepository) target), ((Throwable) arg2));
            }
            case 7: {
                // Target here is the URL itself, paired with the incoming AccessToken.
                return LoginRepository.toLoginResult(((URL) target), ((AccessToken) arg2));
            }
            case 8: {
                return ErrorParsingOperator.parseLoginError(((ErrorParsingOperator) target), ((Throwable) arg2));
            }
            case 9: {
                return DomainRepository.handleUnknownHost(((DomainRepository) target), ((Throwable) arg2));
            }
            case 10: {
                return LoginStreams.toWorkgroupResult(((LoginState) target), ((WorkgroupInfo) arg2));
            }
            case 18: {
                return RemoteThumbnailStrategy.startDownloadFromDirectory(((RemoteThumbnailStrategy) target), ((DirListing) arg2));
            }
            case 20: {
                return SearchRepository.fetchRowFromDb(((SearchRepository) target), ((FileRow) arg2));
            }
            default: {
                return PreviewLinkLoader.fetchFolderInfo(((PreviewLinkLoader) target), ((FileEntry) arg2));
            }
        }
    }
    
    /**
     * Kind is ignored. Target must be a NativeDocument.
     */
    @Override
    public final NativeProcessorConfiguration create_2() {
        return com.pspdfkit.document.processor.v_2.d(((NativeDocument) target));
    }

    @Override
    public final SelectionListener find() {
        switch (kind) {
            default: {
                return ImagePagerViewController.invokeFindActionsStarter(((ImagePagerViewController) target));
            }
            case 0: {
                return LegacyBookmarkSelection.createSelectionActions(((LegacyBookmarkSelection) target));
            }
            case 3: {
                return ActionsViewModelProvider.provideActionsStarterCallback(((FileInformationActivity) target));
            }
        }
    }

    @Override  // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object arg2) {
        // Only kind 11 receives a Boolean, from a permission request. Every other kind expects an
        // ActivityResult, and a Boolean there would throw ClassCastException.
        switch (kind) {
            default: {
                UniversalPreviewDisplayActivity.handleLoginResult(
                        ((UniversalPreviewDisplayActivity) target), ((ActivityResult) arg2));
                return;
            }
            case 11: {
                MainActivity.onPermissionResult(((MainActivity) target), ((Boolean) arg2));
                return;
            }

        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View arg2, WindowInsetsCompat arg3) {
        return PdfThumbnailBar.e(((PdfStaticThumbnailBar) target), arg2, arg3);
    }

    @Override
    final public void onCancel(PropertyInspector arg2) {
        PropertyInspectorCoordinatorLayout.b(((PropertyInspectorCoordinatorLayout) target), arg2);
    }

    @Override
    public final void onClick() {
        DialogSyncProgress.cancelProgress((DialogSyncProgress) target);
    }

    @Override
    final public void onConfigurationPicked(MeasurementDefaults arg2) {
        // Kind 28 goes to the f_2 inspector. All others assume target is a g_2$b.
        switch (kind) {
            default: {
                g_2$b.a(((g_2$b) target), arg2);
                return;
            }
            case 28: {
                com.pspdfkit.ui.inspector.annotation.f_2.b(((com.pspdfkit.ui.inspector.annotation.f_2) target), arg2);
                return;
            }

        }
    }

    @Override
    public final void onDefaultDisplayChanged(Display arg2) {
        l_2.a(((l_2) target), arg2);
    }

    @Override
    final public void onDismissChosen() {
        ((BaseBottomSheetDialog) target).dismiss();
    }

    @Override  // com.welsafen.mobile.upload.UploadFilesAdapter$EditNameCallback
    public final void onEditNameRequested(int arg1, String arg2) {
        UploadFragment.showRenameDialog(((UploadFragment) target), arg1, arg2);
    }

    @Override  // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String arg2, Bundle arg3) {
        MoveCopyFragment.onDraftActionResult(((MoveCopyFragment) target), arg2, arg3);
    }

    @Override
    final public void onItemChosen(Object arg2) {
        ShareBottomSheet.dispatchItemChosen(((ShareBottomSheet) target), ((ShareItem) arg2));
    }

    @Override
    public void onPhotoTap(ImageView arg2, float arg3, float arg4) {
        // Only kind 26 goes to the DRM adapter. Every other kind, including unused ones, treats
        // target as an ImagePreview.
        switch (kind) {
            default:
                ImagePreview.onPhotoTap(((ImagePreview) target), arg2, arg3, arg4);
                return;
            case 26:
                DRMPreviewAdapter.onPhotoTap(((DRMPreviewAdapter) target), arg2, arg3, arg4);
                return;
        }
    }

    @Override
    final public void onProcessorProgress(j_2.b_2 arg3) {
        com.pspdfkit.document.sharing.d_2.a(((DocumentSharingController) target), arg3);
    }

    @Override  // androidx.swiperefreshlayout.widget.SwipeRefreshLayout$OnRefreshListener
    final public void onRefresh() {
        NavigatorBookmarksFragment.onBookmarksRefresh(((NavigatorBookmarksFragment) target));
    }

    @Override
    public final void onResult(Object arg2) {
        PreviewRowsLoader.onFetchFileResult(((PreviewRowsLoader) target), ((UiState) arg2));
    }

    @Override
    final public void onScrollStateChanged(int arg2, int arg3) {
        TextEditorFragment.onContentScrolled(((TextEditorFragment) target), arg2, arg3);
    }

    @Override  // androidx.core.view.accessibility.AccessibilityManagerCompat$TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean arg2) {
        // Kind 3 here selects SearchBar, unrelated to kind 3 in find.
        switch (kind) {
            default: {
                com.google.android.material.textfield.f_2.c(((com.google.android.material.textfield.f_2) target), arg2);
                return;
            }
            case 3: {
                SearchBar.a(((SearchBar) target), arg2);
                return;
            }

        }
    }

    @Override
    public final void onValueSet(UnitSelectionEditText arg2, int arg3) {
        ValueSliderView.b(((ValueSliderView) target), arg2, arg3);
    }

    @Override
    public final boolean perform(View arg2, AccessibilityViewCommand.CommandArguments arg3) {
        return BottomSheetDragHandleView.a(((BottomSheetDragHandleView) target), arg2, arg3);
    }

    @Override
    final public void run(Canvas arg2) {
        MaskableFrameLayout.a(((MaskableFrameLayout) target), arg2);
    }

    @Override
    public final void run(Expected arg2) {
        // Kind 9 selects Snapshotter here, while in call_2 the same number selects
        // DomainRepository.
        switch (kind) {
            default: {
                LocationComponentPluginImpl.b(((PuckLocatedAtPointListener) target), arg2);
                return;
            }
            case 9: {
                Snapshotter.a(((Snapshotter) target), arg2);
                return;
            }

        }
    }

    @Override
    public final boolean test(Object arg2) {
        // Cases 19 and 20 expect an Integer argument. The default expects an action-menu b_2 item,
        // so the argument type depends on kind as well as target.
        switch (kind) {
            default: {
                return com.pspdfkit.ui.actionmenu.a_2.a(((com.pspdfkit.ui.actionmenu.b_2.a_2) target), ((com.pspdfkit.ui.actionmenu.b_2) arg2));
            }
            case 19: {
                return PdfFragment.j(((z6_2) target), ((Integer) arg2));
            }
            case 20: {
                return PdfFragment.g(((TextSelection) target), ((Integer) arg2));
            }
        }
    }

    /**
     * Kind is ignored. Target and arg2 must be the remote-config c_2.a_2 and b_2 types.
     */
    @Override  // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object arg2) {
        return com.google.firebase.remoteconfig.internal.c_2.d(((com.google.firebase.remoteconfig.internal.c_2.a_2) target), ((com.google.firebase.remoteconfig.internal.b_2) arg2));
    }

    @Override
    public final void a(int arg2) {
        // The int comes before the view in this call, the reverse of the parameter order here.
        DocumentView.h(arg2, ((DocumentView) target));
    }

    @Override
    public final void call(Object arg2) {
        // Argument types differ by kind: Throwable for 4 and 12, a raw List for 14, a Long for 15.
        // The default expects a SearchViewModel.
        switch (kind) {
            default: {
                SearchPresenterFragment.applyViewModel(((SearchPresenterFragment) target), ((SearchViewModel) arg2));
                return;
            }
            case 4: {
                DocumentScannerUploadHelper.onGeneratePdfError(((DocumentScannerUploadHelper) target), ((Throwable) arg2));
                return;
            }
            case 12: {
                MicrosoftApp2AppAuthActivity.forwardLoadError(((MicrosoftApp2AppAuthActivity) target), ((Throwable) arg2));
                return;
            }
            case 14: {
                OpenWithChooserBaseFragment.onProgressFinished(((OpenWithChooserBaseFragment) target), ((List) arg2));
                return;
            }
            case 15: {
                PasscodeDelegate.onFingerprintRetryTimeout(((PasscodeDelegate) target), ((Long) arg2));
                return;
            }
        }
    }

    @Override  // com.google.android.gms.tasks.Continuation
    public final Object then(Task arg2) {
        // Case 6 holds a CountDownLatch as target. The default holds a Task, and both it and arg2
        // are passed on.
        switch (kind) {
            default: {
                return TaskChain.chainResult(((Task) target), arg2);
            }
            case 5: {
                return c0_2.a(((c0_2) target), arg2);
            }
            case 6: {
                return f0_2.a(((CountDownLatch) target), arg2);
            }
        }
    }

    @Override
    public final void a(DocumentView arg2) {
        // Three different targets share this signature, with TextSelectionToolbarListener as the
        // default. Kind 17 casts to the forms l_2 type.
        switch (kind) {
            default: {
                PdfFragment.g0(((TextSelectionToolbarListener) target), arg2);
                return;
            }
            case 14: {
                InstantPdfFragment.h1(((InstantPdfFragment) target), arg2);
                return;
            }
            case 17: {
                PdfFragment.F(((com.pspdfkit.forms.l_2) target), arg2);
                return;
            }
        }
    }

    @Override
    public final void a(y0_2 arg2, boolean arg3) {
        com.pspdfkit.ui.editor.a_2.a(((com.pspdfkit.ui.editor.a_2) target), arg2, arg3);
    }

    @Override
    public final void a(z9_2 arg2) {
        // Kind 24 is the print dialog. All other kinds are treated as the sharing dialog.
        switch (kind) {
            default: {
                DocumentSharingDialog.a(((DocumentSharingDialog) target), arg2);
                return;
            }
            case 24: {
                DocumentPrintDialog.a(((DocumentPrintDialog) target), arg2);
                return;
            }
        }
    }
}
