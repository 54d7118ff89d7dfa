// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.ui;

import activity.config.UserInterfaceViewMode;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import com.pspdfkit.configuration.activity.PdfActivityConfiguration;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.listeners.DocumentListener;
import com.pspdfkit.ui.toolbar.ToolbarCoordinatorLayout;
import java.util.List;

// Shows the layout of its configuration (or a plain frame) with a PdfFragment for the intent's
// document, and listens to it as a DocumentListener.
public class PdfActivity extends AppCompatActivity implements PdfUi, DocumentListener {
    private static final String FRAGMENT_TAG = "PdfActivity.fragment";
    private PSPDFKitViews views;
    private PdfFragment pdfFragment;
    private UserInterfaceViewMode userInterfaceViewMode = UserInterfaceViewMode.USER_INTERFACE_VIEW_MODE_AUTOMATIC;

    public static void showImage(Context context, Uri imageUri, PdfActivityConfiguration configuration) {
        context.startActivity(PdfActivityIntentBuilder.fromUri(context, imageUri).configuration(configuration).build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PdfActivityConfiguration configuration = getIntent().getParcelableExtra(PdfActivityIntentBuilder.EXTRA_CONFIGURATION);
        if (configuration == null) configuration = new PdfActivityConfiguration.Builder(this).build();
        int containerId = getResources().getIdentifier("pspdf__activity_fragment_container", "id", getPackageName());
        if (configuration.getLayout() != 0) {
            setContentView(configuration.getLayout());
        }
        if (configuration.getLayout() == 0 || containerId == 0 || findViewById(containerId) == null) {
            FrameLayout frame = new FrameLayout(this);
            frame.setId(View.generateViewId());
            containerId = frame.getId();
            if (configuration.getLayout() == 0) setContentView(frame); else addContentView(frame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        views = new PSPDFKitViews(this);
        pdfFragment = (PdfFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (pdfFragment == null) {
            Uri uri = getIntent().getParcelableExtra(PdfActivityIntentBuilder.EXTRA_URI);
            // This stub never reads the intent's password extra, so a protected document is opened
            // without it. The library's activity opens the document with the password given to
            // PdfActivityIntentBuilder.passwords.
            pdfFragment = PdfFragment.newInstance(uri, configuration.getConfiguration());
            getSupportFragmentManager().beginTransaction().replace(containerId, pdfFragment, FRAGMENT_TAG).commitNow();
        }
        pdfFragment.addDocumentListener(this);
        if (configuration.getPage() > 0) pdfFragment.setPageIndex(configuration.getPage());
        PdfThumbnailGrid grid = views.getThumbnailGridView();
        if (grid != null) grid.setDocumentEditorEnabled(configuration.isDocumentEditorEnabled());
    }

    @Override
    public void onDocumentLoaded(PdfDocument document) {
        PdfThumbnailGrid grid = views.getThumbnailGridView();
        if (grid != null) grid.setDocument(document);
    }

    @Override
    public PSPDFKitViews getPSPDFKitViews() {
        return views;
    }

    @Override
    public PdfFragment getPdfFragment() {
        return pdfFragment;
    }

    @Override
    public PdfDocument getDocument() {
        return pdfFragment != null ? pdfFragment.getDocument() : null;
    }

    @Override
    public UserInterfaceViewMode getUserInterfaceViewMode() {
        return userInterfaceViewMode;
    }

    @Override
    public void setUserInterfaceViewMode(UserInterfaceViewMode mode) {
        // This stub only records the mode and calls onUserInterfaceVisibilityChanged. Unlike the
        // library, it shows or hides no toolbar or other views when the mode enters or leaves
        // USER_INTERFACE_VIEW_MODE_HIDDEN.
        boolean wasVisible = userInterfaceViewMode != UserInterfaceViewMode.USER_INTERFACE_VIEW_MODE_HIDDEN;
        userInterfaceViewMode = mode;
        boolean visible = mode != UserInterfaceViewMode.USER_INTERFACE_VIEW_MODE_HIDDEN;
        if (visible != wasVisible) onUserInterfaceVisibilityChanged(visible);
    }

    @Override
    public void setOnContextualToolbarLifecycleListener(ToolbarCoordinatorLayout.OnContextualToolbarLifecycleListener listener) {
        int id = getResources().getIdentifier("pspdf__toolbar_coordinator", "id", getPackageName());
        View coordinator = id == 0 ? null : findViewById(id);
        if (coordinator instanceof ToolbarCoordinatorLayout) ((ToolbarCoordinatorLayout) coordinator).setOnContextualToolbarLifecycleListener(listener);
    }

    /** The ids of the main toolbar's menu items; subclasses change the list. */
    public List<Integer> onGenerateMenuItemIds(List<Integer> menuItems) {
        return menuItems;
    }

    public void onUserInterfaceVisibilityChanged(boolean visible) {
    }

    @Override
    protected void onDestroy() {
        if (pdfFragment != null) pdfFragment.removeDocumentListener(this);
        super.onDestroy();
    }
}
