package com.welsafen.mobile.preview;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController;
import com.welsafen.aiassistant.AiAssistantActivity;
import com.welsafen.mobile.R;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.actionpanel.ActionsViewComponent;
import com.welsafen.mobile.actionpanel.ActionsViewComponentOwner;
import com.welsafen.mobile.actionpanel.DaggerActionsViewComponent;
import com.welsafen.mobile.actionpanel.fileactions.ActionsStarter;
import com.welsafen.mobile.actionpanel.fileactions.NoOpActivityResultHandler;
import com.welsafen.mobile.actionpanel.fileactions.NoOpFolderNavigator;
import com.welsafen.mobile.actionpanel.selection.ActionButtonStrategy;
import com.welsafen.mobile.actionpanel.view.ActionsModule;
import com.welsafen.mobile.actionpanel.view.ActionsSheetDialog;
import com.welsafen.mobile.actionpanel.view.DefaultActionsViewModelProvider;
import com.welsafen.mobile.common.NetworkStatusChecker;
import com.welsafen.mobile.common.model.LegacyUserProvider;
import com.welsafen.mobile.details.DetailsCommentsNavigator;
import com.welsafen.mobile.dependencies.module.ActivityModule;
import com.welsafen.mobile.dependencies.module.CoreModule;
import com.welsafen.mobile.dependencies.module.FileActionsModule;
import com.welsafen.mobile.dependencies.module.FileRowsModule;
import com.welsafen.mobile.dependencies.module.SyncItemsModule;
import com.welsafen.mobile.offline.MarkForOfflineHelper;
import com.welsafen.mobile.actions.handler.ActionsHandler;
import com.welsafen.mobile.comments.newhope.CommentsUIRequest;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.openfile.FileOpener;
import com.welsafen.mobile.openfile.ToastEvent;
import com.welsafen.mobile.preview.fragment.DownloadingPreviewFragment;
import com.welsafen.mobile.preview.fragment.PdfAnnotationListener;
import com.welsafen.mobile.preview.fragment.PdfEditionHost;
import com.welsafen.mobile.preview.fragment.PreviewPagerAdapter;
import com.welsafen.mobile.preview.image.ImagePreviewLoader;
import com.welsafen.mobile.preview.image.ImagePreviewView;
import com.welsafen.mobile.universalpreview.previewing.UiVisibilityController;
import com.welsafen.mobile.utils.BaseFullScreenController;
import com.welsafen.mobile.utils.PagerFullScreenToggle;
import com.welsafen.uicomponents.SnackbarUtils;
import com.welsafen.workflows.ui.activity.FileWorkflowsActivity;

import app.details.DetailsItem;
import app.di2.ActionsComponent;
import app.di2.ComponentProvider;
import app.di2.DaggerActivityComponent;
import app.fullscreen.FullScreenController;
import app.fullscreen.FullScreenHost;
import app.logging.SelectionManager;
import app.terms.model.UserPrefsFacade;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.parceler.Parcels;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The preview pager (written from its callers; the class was missing): one page a row, the page
 * type chosen by PreviewPagerAdapter. Rows come from WelsafenAppObj.getRowsForImgPager() (set by
 * FileOpener before it starts this screen) at "folderImgCurrentPosition", or are fetched by
 * PreviewRowsLoader from the PreviewRowsLoader ids in the intent.
 */
public class ImagePagerViewController extends AppCompatActivity implements FilePreview,
        DocumentPageIndicator.DocumentPageIndicatorProvider, UiVisibilityController, PdfAnnotationListener,
        FullScreenHost, ComponentProvider, PdfEditionHost, ActionsViewComponentOwner {

    public static final String EXTRA_CURRENT_POSITION = "folderImgCurrentPosition";
    public static final String EXTRA_COMMENTS_UI_REQUEST = "com.welsafen.mobile.ImagePagerViewController.commentsUiRequest";
    public static final String EXTRA_SKIP_PAGE_INDICATOR_TOAST = "com.welsafen.mobile.ImagePagerViewController.extraSkipPageIndicatorToast";
    public static final String EXTRA_GO_TO_FOLDER = "com.welsafen.mobile.ImagePagerViewController.goToFolder";
    public static final String EXTRA_IN_CURRENT_FOLDER = "com.welsafen.mobile.ImagePagerViewController.inCurrentFolder";
    public static final String EXTRA_PATH = "com.welsafen.mobile.ImagePagerViewController.extraPath";

    UserPrefsFacade userInfo;
    ImagePreviewLoader previewImageLoader;

    private final ArrayList<FileRow> rows = new ArrayList<>();
    private final SelectionManager coordinator = new SelectionManager();
    private final ActionsHandler actionsHandler = new PagerActionsHandler(this);
    private ViewPager pager;
    private PreviewPagerAdapter adapter;
    private PreviewRowsLoader rowsLoader;
    private Menu menu;
    private boolean pdfMenuVisible;
    private BaseFullScreenController toggler;
    private DocumentPageIndicator documentPageIndicator;
    private ProgressDialog coEditProgress;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    private MenuButtonsValidator menuButtonsValidator;
    private ActionsComponent component;
    private ActionsViewComponent actionsViewComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WelsafenAppObj.get(this).getApplicationComponent().inject(this);
        setContentView(R.layout.image_pager_view_controller);
        coordinator.registerListener(() -> invokeShowActionsSheet(this));
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        documentPageIndicator = new DocumentPageIndicator(this, new ToastHelper(this));
        menuButtonsValidator = new MenuButtonsValidator(this);
        pager = findViewById(R.id.pager);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onCurrentRowChanged();
            }
        });
        bindBottomBar();
        if (getSupportFragmentManager().findFragmentByTag(PreviewActionsStarter.TAG) == null) {
            getSupportFragmentManager().beginTransaction().add(new PreviewMarkForOfflineHelper(), PreviewMarkForOfflineHelper.TAG)
                    .add(new PreviewActionsStarter(), PreviewActionsStarter.TAG).commitNow();
        }
        rowsLoader = new PreviewRowsLoader(this);
        ArrayList<FileRow> given = WelsafenAppObj.getRowsForImgPager();
        if (getIntent().hasExtra(PreviewRowsLoader.EXTRA_REQUESTED_ID)) {
            rowsLoader.fetch();
        } else if (given != null && !given.isEmpty()) {
            setup(new ArrayList<>(given), getIntent().getIntExtra(EXTRA_CURRENT_POSITION, 0));
        } else {
            finish();
            return;
        }
        Parcelable comments = getIntent().getParcelableExtra(EXTRA_COMMENTS_UI_REQUEST);
        if (comments != null && savedInstanceState == null) {
            getIntent().removeExtra(EXTRA_COMMENTS_UI_REQUEST);
            actionsHandler.showComments((CommentsUIRequest) Parcels.unwrap(comments));
            // Notification tapped case, as CommentsActivity handles it when it is opened directly
            WelsafenAppObj.provideNotificationsActionHandler().handleIntent(getIntent());
        }
    }

    private void bindBottomBar() {
        int[] ids = {R.id.image_pager_share, R.id.image_pager_remove_offline, R.id.image_pager_mark_offline,
                R.id.image_pager_workflows, R.id.image_pager_ai_assistant, R.id.image_pager_details,
                R.id.image_pager_note, R.id.image_pager_more};
        for (int i = 0; i < ids.length; i++) {
            findViewById(ids[i]).setOnClickListener(new ImagePagerClickListener(this, i));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /** Messages posted under this screen's name, e.g. the open-with sheet's "no app can open it" (ActionsHandler hands it the name). */
    @Subscribe
    public void onEvent(ToastEvent toastEvent) {
        if (getClass().getSimpleName().equals(toastEvent.getTag())) {
            SnackbarUtils.showMessage(snackbarContainer(), toastEvent.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rowsLoader != null) {
            rowsLoader.onDestroy();
        }
    }

    /**
     * Shows files from previousPosition; the list is copied into the adapter's rows.
     */
    @Override
    public void setup(ArrayList<FileRow> files, int previousPosition) {
        rows.clear();
        rows.addAll(files);
        adapter = new PreviewPagerAdapter(getSupportFragmentManager(), rows);
        pager.setAdapter(adapter);
        toggler = new PagerFullScreenToggle(this, this, findViewById(R.id.image_pager), adapter);
        pager.setCurrentItem(Math.max(0, Math.min(previousPosition, rows.size() - 1)), false);
        onCurrentRowChanged();
    }

    /**
     * Reloads every row from the local database by path, keeping the page shown.
     */
    @Override
    public void performRefresh() {
        for (int i = 0; i < rows.size(); i++) {
            FileRow row = WelsafenAppObj.getDirDbHelper().getRowAtAbsolutePath(rows.get(i).getPath());
            if (row != null) {
                rows.set(i, row);
            }
        }
        onCurrentRowChanged();
    }

    private void onCurrentRowChanged() {
        FileRow row = getCurrentRow();
        if (row != null) {
            getSupportActionBar().setTitle(row.getName());
            Intent result = new Intent();
            result.putExtra(EXTRA_PATH, getIntent().getStringExtra(EXTRA_GO_TO_FOLDER));
            setResult(Activity.RESULT_OK, result);
        }
        pdfMenuVisible = false;
        validateMenu(this);
        invalidateOptionsMenu();
        pager.post(this::loadCurrentImage);
    }

    /** An image page (its root tagged with its position) loads once it is the page shown. */
    private void loadCurrentImage() {
        FileRow row = getCurrentRow();
        View page = pager.findViewWithTag(pager.getCurrentItem());
        if (row != null && row.isImage() && page instanceof ImagePreviewView) {
            previewImageLoader.load(row, (ImagePreviewView) page);
        }
    }

    public FileRow getCurrentRow() {
        return rows.isEmpty() ? null : rows.get(pager.getCurrentItem());
    }

    /**
     * Replaces the row with the same path (after a download or a sync).
     */
    public void update(FileRow row) {
        if (row == null) {
            return;
        }
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getPath().equals(row.getPath())) {
                rows.set(i, row);
            }
        }
        validateMenu(this);
    }

    public void refreshFileRow(String path) {
        update(WelsafenAppObj.getDirDbHelper().getRowAtAbsolutePath(path));
    }

    public void openWith(int position) {
        if (position >= 0 && position < rows.size()) {
            actionsHandler.onOpenWithClicked(rows.get(position), false, getClass().getSimpleName());
        }
    }

    public DownloadingPreviewFragment getDownloadingPreviewFragment(String path) {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DownloadingPreviewFragment && path.equals(((DownloadingPreviewFragment) fragment).getPath())) {
                return (DownloadingPreviewFragment) fragment;
            }
        }
        return null;
    }

    public void togglePdfMenu() {
        pdfMenuVisible = true;
        invalidateOptionsMenu();
    }

    public Menu getMenu() {
        return menu;
    }

    @Override
    public DocumentPageIndicator getDocumentPageIndicator() {
        return getIntent().getBooleanExtra(EXTRA_SKIP_PAGE_INDICATOR_TOAST, false) ? null : documentPageIndicator;
    }

    public BaseFullScreenController getImagePagerToggler() {
        return toggler;
    }

    public BaseFullScreenController getPdfPreviewToggler() {
        return toggler;
    }

    @Override
    public FullScreenController createFullScreenController() {
        return new FullScreenToggler(toggler);
    }

    public SelectionManager provideSelectionCoordinator() {
        return coordinator;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_preview, menu);
        this.menu = menu;
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        for (int id : new int[]{R.id.menu_preview_search, R.id.menu_preview_pdf_grid, R.id.menu_preview_pdf_grid_view, R.id.menu_preview_annotation}) {
            MenuItem item = menu.findItem(id);
            if (item != null) {
                item.setVisible(pdfMenuVisible);
            }
        }
        MenuItem imageEdit = menu.findItem(R.id.menu_preview_image_edit);
        if (imageEdit != null) {
            imageEdit.setVisible(getCurrentRow() != null && getCurrentRow().isImage());
        }
        MenuItem openWith = menu.findItem(R.id.menu_preview_open_with);
        if (openWith != null) {
            openWith.setVisible(getCurrentRow() != null && !getCurrentRow().isViewerOnlyPermission());
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        if (item.getItemId() == R.id.menu_preview_open_with) {
            openWith(pager.getCurrentItem());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void toggleUiVisibility() {
        if (getSupportActionBar().isShowing()) {
            uiVisibilityHide();
        } else {
            uiVisibilityShow();
        }
    }

    @Override
    public void uiVisibilityShow() {
        getSupportActionBar().show();
        findViewById(R.id.image_pager_bottom_bar).setVisibility(View.VISIBLE);
    }

    @Override
    public void uiVisibilityHide() {
        getSupportActionBar().hide();
        findViewById(R.id.image_pager_bottom_bar).setVisibility(View.GONE);
    }

    @Override
    public boolean isInFullScreen() {
        return !getSupportActionBar().isShowing();
    }

    @Override
    public void hideGridView(int index, PdfFragment pdfFragment) {
        ViewTreeObserver observer = pager.getViewTreeObserver();
        globalLayoutListener = new PdfLayoutListener(this, pdfFragment, index, observer, 0);
        observer.addOnGlobalLayoutListener(globalLayoutListener);
    }

    @Override
    public void onEnterAnnotationCreationMode(AnnotationCreationController controller) {
    }

    @Override
    public void onExitAnnotationCreationMode(AnnotationCreationController controller) {
    }

    @Override
    public void shouldMoveContent(boolean move) {
    }

    @Override
    public FloatingActionButton getEditPdf() {
        return findViewById(R.id.edit);
    }

    /** The edit button shows over a PDF page once its document is ready. */
    @Override
    public void showPdfEdition(boolean show) {
        getEditPdf().setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** The actions of the pager's bottom bar act on the current row, with the pager's offline helper. */
    @Override
    public ActionsComponent getComponent() {
        if (component == null) {
            component = DaggerActivityComponent.builder()
                    .actionsModule(new FileActionsModule(
                            (MarkForOfflineHelper) getSupportFragmentManager().findFragmentByTag(PreviewMarkForOfflineHelper.TAG),
                            coordinator,
                            new DetailsCommentsNavigator(this, 1),
                            new NoOpFolderNavigator(),
                            new NoOpActivityResultHandler()))
                    .activityModule(new ActivityModule(this))
                    .contextModule(new CoreModule(this))
                    .listingModule(new FileRowsModule(() -> invokeCurrentFileRows(this)))
                    .syncItemsModule(new SyncItemsModule())
                    .build();
        }
        return component;
    }

    /** The actions sheet of the current row ("more"), in the preview's mode, carried out by the pager's actions starter. */
    @Override
    public ActionsViewComponent getActionsViewComponent() {
        if (actionsViewComponent == null) {
            DefaultActionsViewModelProvider provider = new DefaultActionsViewModelProvider(ActionButtonStrategy.ActionMode.IMAGE_PREVIEW,
                    new LegacyUserProvider(this), new NetworkStatusChecker(this), this, this::findActionsStarter, coordinator, null);
            actionsViewComponent = DaggerActionsViewComponent.builder()
                    .actionsViewModule(new ActionsModule(provider, coordinator, getSupportFragmentManager()))
                    .applicationComponent(WelsafenAppObj.getWelsafenAppObj(getApplication()).getApplicationComponent())
                    .build();
        }
        return actionsViewComponent;
    }

    private ActionsStarter findActionsStarter() {
        return (ActionsStarter) getSupportFragmentManager().findFragmentByTag(PreviewActionsStarter.TAG);
    }

    private View snackbarContainer() {
        return findViewById(R.id.snackbar_container);
    }

    // Entry points of the dispatcher classes (ImagePagerClickListener, ImagePagerRunnable,
    // ImagePagerSupplier, ImagePagerFunction, PdfLayoutListener and the shared dispatchers).

    public static void validateMenu(ImagePagerViewController c) {
        FileRow row = c.getCurrentRow();
        if (row == null) {
            return;
        }
        c.menuButtonsValidator.validateMarkOffline(
                (Function0<Boolean>) new ImagePagerSupplier(c, 0), row,
                c.findViewById(R.id.image_pager_remove_offline), c.findViewById(R.id.image_pager_mark_offline));
        c.menuButtonsValidator.validateWithNetwork((Function0<Boolean>) new ImagePagerSupplier(c, 1),
                c.findViewById(R.id.image_pager_share), c.findViewById(R.id.image_pager_more));
        c.menuButtonsValidator.validateAiAssistant(LifecycleOwnerKt.getLifecycleScope(c), row.getEid(), row.getName(),
                c.findViewById(R.id.image_pager_workflows), c.findViewById(R.id.image_pager_ai_assistant));
    }

    public static void invokeAfterNewIntentPost(ImagePagerViewController c) {
        c.onCurrentRowChanged();
    }

    public static void invokePerformRefreshCallback(ImagePagerViewController c) {
        c.performRefresh();
    }

    public static void activityResultRefresh(ImagePagerViewController c) {
        FileRow row = c.getCurrentRow();
        if (row != null && row.getCloudId() != null) {
            RefreshRequestHandling.handle(c, row.getCloudId(), true);
        }
    }

    public static Boolean invokeValidateMenuNotSyncing(ImagePagerViewController c) {
        DownloadingPreviewFragment fragment = c.getCurrentRow() == null ? null : c.getDownloadingPreviewFragment(c.getCurrentRow().getPath());
        return fragment == null || !fragment.isDownloading();
    }

    public static Boolean invokeValidateMenuNotEmpty(ImagePagerViewController c) {
        return !c.rows.isEmpty();
    }

    public static ActionsStarter invokeActionsFragment(ImagePagerViewController c) {
        return c.findActionsStarter();
    }

    public static ActionsStarter invokeFindActionsStarter(ImagePagerViewController c) {
        return c.findActionsStarter();
    }

    public static View invokeSnackbarContainer(ImagePagerViewController c) {
        return c.snackbarContainer();
    }

    public static ProgressDialog invokeCreateCoEditLoading(ImagePagerViewController c) {
        c.coEditProgress = ProgressDialog.show(c, null, c.getString(R.string.loading), true, true,
                dialog -> invokeCoEditDialogCancel(c, dialog));
        return c.coEditProgress;
    }

    public static Unit invokeDismissProgress(ImagePagerViewController c) {
        if (c.coEditProgress != null) {
            c.coEditProgress.dismiss();
            c.coEditProgress = null;
        }
        return Unit.INSTANCE;
    }

    public static void invokeCoEditDialogCancel(ImagePagerViewController c, DialogInterface dialog) {
        c.coEditProgress = null;
    }

    public static ArrayList<FileRow> invokeCurrentFileRows(ImagePagerViewController c) {
        FileRow row = c.getCurrentRow();
        ArrayList<FileRow> current = new ArrayList<>();
        if (row != null) {
            current.add(row);
        }
        return current;
    }

    /** A row selected in the pager (its "more") shows its actions sheet, one at a time. */
    public static void invokeShowActionsSheet(ImagePagerViewController c) {
        if (c.coordinator.isAnyItemSelected() && c.getSupportFragmentManager().findFragmentByTag("ACTIONS") == null) {
            ActionsSheetDialog.showNew(c.getSupportFragmentManager());
        }
    }

    public static void invokeBottomPaddingUpdate(ValueAnimator animator, View view) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), (Integer) animator.getAnimatedValue());
    }

    public static void invokeToggleComments(ImagePagerViewController c, FileRow row, ArrayList rows, Fragment fragment, android.content.Context context) {
        FileRow current = c.getCurrentRow();
        if (current != null) {
            c.actionsHandler.showComments(CommentsUIRequest.fromFileRow(current));
        }
    }

    public static void invokeZoomToRect(ImagePagerViewController c, PdfFragment pdfFragment, int pageIndex, ViewTreeObserver observer) {
        pdfFragment.setPageIndex(pageIndex);
        observer.removeOnGlobalLayoutListener(c.globalLayoutListener);
    }

    public static Unit invokeDetailsShare(ImagePagerViewController c, DetailsItem item) {
        shareButton(c, null);
        return Unit.INSTANCE;
    }

    public static Unit invokeRemoveFromOffline(ImagePagerViewController c, DetailsItem item) {
        removeOfflineButton(c, null);
        return Unit.INSTANCE;
    }

    public static Unit invokeMarkForOffline(ImagePagerViewController c, DetailsItem item) {
        markOfflineButton(c, null);
        return Unit.INSTANCE;
    }

    public static Unit invokeMoreClicked(ImagePagerViewController c, DetailsItem item) {
        moreButton(c, null);
        return Unit.INSTANCE;
    }

    public static Unit invokePinToHome(ImagePagerViewController c, DetailsItem item) {
        FileRow row = c.getCurrentRow();
        if (row != null) {
            c.actionsHandler.onPinToHomeScreenClicked(row, c.findActionsStarter());
        }
        return Unit.INSTANCE;
    }

    public static Unit invokeMoveCopy(ImagePagerViewController c, DetailsItem item) {
        FileRow row = c.getCurrentRow();
        if (row != null) {
            c.actionsHandler.onMoveCopyClicked(row, c.findActionsStarter());
        }
        return Unit.INSTANCE;
    }

    public static Unit openLinkFile(ImagePagerViewController c, FileRow row, String path) {
        return FileOpener.openLinkFileAction(c, row, path);
    }

    public static void shareButton(ImagePagerViewController c, View view) {
        FileRow row = c.getCurrentRow();
        if (row != null) {
            c.actionsHandler.onShareClicked(row);
        }
    }

    public static void removeOfflineButton(ImagePagerViewController c, View view) {
        FileRow row = c.getCurrentRow();
        if (row != null) {
            c.actionsHandler.onRemoveFromOfflineClicked(row, c.findActionsStarter());
        }
    }

    public static void markOfflineButton(ImagePagerViewController c, View view) {
        FileRow row = c.getCurrentRow();
        if (row != null) {
            c.actionsHandler.onMarkForOfflineClicked(row, c.findActionsStarter());
        }
    }

    public static void workflowsButton(ImagePagerViewController c, View view) {
        FileRow row = c.getCurrentRow();
        if (row != null) {
            c.startActivity(new Intent(c, FileWorkflowsActivity.class)
                    .putExtra(FileWorkflowsActivity.EXTRA_FILE_ID, row.getCloudId())
                    .putExtra(FileWorkflowsActivity.EXTRA_FILE_NAME, row.getName()));
        }
    }

    public static void aiAssistantButton(ImagePagerViewController c, View view) {
        FileRow row = c.getCurrentRow();
        if (row != null) {
            c.startActivity(new Intent(c, AiAssistantActivity.class)
                    .putExtra(AiAssistantActivity.EXTRA_FILE_ID, row.getCloudId())
                    .putExtra(AiAssistantActivity.EXTRA_FILE_ENTRY_ID, row.getEid())
                    .putExtra(AiAssistantActivity.EXTRA_FILE_NAME, row.getName()));
        }
    }

    public static void fileDetailsButton(ImagePagerViewController c, View view) {
        FileRow row = c.getCurrentRow();
        if (row != null) {
            com.welsafen.mobile.details.FileInformationActivity.Factory.start(c, false, false, com.welsafen.mobile.utils.ListUtils.just(row));
        }
    }

    public static void onNoteButtonClick(ImagePagerViewController c, View view) {
        invokeToggleComments(c, c.getCurrentRow(), c.rows, null, c);
    }

    public static void moreButton(ImagePagerViewController c, View view) {
        FileRow row = c.getCurrentRow();
        if (row != null) {
            c.actionsHandler.onMoreClicked(row);
        }
    }

    /**
     * The pager's actions act on the current row; messages go to the pager's snackbar container.
     */
    static final class PagerActionsHandler implements ActionsHandler {
        private final ImagePagerViewController host;

        PagerActionsHandler(ImagePagerViewController host) {
            this.host = host;
        }

        @Override
        public Function0<FragmentActivity> getActivity() {
            return () -> host;
        }

        @Override
        public Function0<SelectionManager> getSelectionCoordinator() {
            return () -> host.coordinator;
        }

        @Override
        public Function0<View> getSnackbarContainer() {
            return host::snackbarContainer;
        }

        @Override
        public Function0<String> getSelectionTag() {
            return () -> "preview";
        }
    }
}
