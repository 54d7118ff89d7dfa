/*
 * Loads the rows for an image pager screen, based on two extras in that screen's intent. fetch
 * picks the path: with a parent id and an id it lists the parent directory through FileService,
 * drops folders, sorts the rest and opens the pager at the requested row; with only an id it
 * fetches that one file through a coroutine bridge and opens a one-row pager. Both success paths
 * remove the extras, hide the loader view and call vc.setup. Failures go to updateUiOnError, which
 * puts an "unavailable" view inside the loader container. The constructor injects service and
 * context, and onDestroy cancels a directory request that is still pending.
 */
package com.welsafen.mobile.preview;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import subscribers.SafeSubscriber;

import com.welsafen.legacy.FileFetchHelper;
import com.welsafen.legacy.FileFetcher;
import com.welsafen.legacy.LegacySupportCoroutine;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.FileRowSorter;
import com.welsafen.mobile.R;
import com.welsafen.mobile.api.services.FileService;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.model.DirListing;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.utils.ListUtils;

import ai.state.UiState;

import androidx.core.content.ContextCompat;

import org.koin.java.KoinJavaComponent;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.coroutines.Continuation;

import rx.Subscription;
import rx.functions.Func1;

public final class PreviewRowsLoader {
    /**
     * Both extras are removed after a successful load, so a later fetch on the same intent finds
     * neither and loads nothing.
     */
    public static final String EXTRA_REQUESTED_ID = "com.welsafen.mobile.preview.PreviewRowsLoader.requestedId";
    public static final String EXTRA_REQUESTED_PARENT_ID = "com.welsafen.mobile.preview.PreviewRowsLoader.requestedParentId";

    /**
     * Set by member injection in the constructor; only updateUiOnError reads it, to resolve the
     * label colour.
     */
    Context context;
    /**
     * Non-null only while a directory request is pending. It is cleared on success and on error,
     * so onDestroy unsubscribes only a live request.
     */
    private Subscription fetchDirSubscription;

    private final ImagePagerViewController vc;
    FileService service;

    public PreviewRowsLoader(ImagePagerViewController viewController) {
        vc = viewController;
        // Injection has to happen here, before fetch, because fetchDir needs service and
        // updateUiOnError needs context.
        WelsafenAppObj.get(vc).getApplicationComponent().inject(this);
    }

    private void fetchFile(String id) {
        vc.findViewById(R.id.image_pager_loader).setVisibility(View.VISIBLE);
        // suspendCall adapts the suspending fetch to a callback. The result goes to
        // handleFetchResult, and the work is bound to vc's lifecycle scope and starts once the
        // screen is created.
        LegacySupportCoroutine.<UiState>suspendCall(continuation -> fetchFileSuspending(id, continuation))
                .callback(this::handleFetchResult)
                .with(LifecycleOwnerKt.getLifecycleScope(vc))
                .launchWhenCreated();
    }

    /**
     * The continuation is passed straight through, and whatever the fetcher returns is returned
     * unchanged to the coroutine machinery.
     */
    private static Object fetchFileSuspending(String id, Continuation continuation) {
        return ((FileFetcher) KoinJavaComponent.get(FileFetchHelper.class)).fetch(id, continuation);
    }

    /**
     * Every state other than FileContent, including a loading or empty state, is treated as a
     * failure. On success the single file becomes a one-element list shown at index 0.
     */
    private void handleFetchResult(final UiState fileActionUiState) {
        if (fileActionUiState instanceof UiState.FileContent) {
            UiState.FileContent fileContent = (UiState.FileContent) fileActionUiState;
            vc.getIntent().removeExtra(EXTRA_REQUESTED_ID);
            vc.getIntent().removeExtra(EXTRA_REQUESTED_PARENT_ID);
            vc.findViewById(R.id.image_pager_loader).setVisibility(View.GONE);
            vc.setup(ListUtils.just((FileRow) fileContent.getFile()), 0);
        } else
            updateUiOnError();
    }

    public void fetch() {
        String parentId = vc.getIntent().getStringExtra(EXTRA_REQUESTED_PARENT_ID);
        String id = vc.getIntent().getStringExtra(EXTRA_REQUESTED_ID);

        // When there is no id, nothing is fetched and the loader view is left as it is, even if a
        // parent id is present.
        if (parentId != null && id != null) {
            fetchDir(parentId, id);
        } else if (id != null) {
            fetchFile(id);
        }
    }

    public void fetchDir(final String parentId, final String id) {
        vc.findViewById(R.id.image_pager_loader).setVisibility(View.VISIBLE);
        // The map step runs on each emitted listing before the subscriber sees it, so the
        // subscriber only gets a filtered, sorted list of files.
        fetchDirSubscription = service.getDirectoryById(parentId).map(new Func1<DirListing, ArrayList<FileRow>>() {
            @Override
            public ArrayList<FileRow> call(DirListing dirListing) {
                ArrayList<FileRow> files = dirListing.getFiles();
                Iterator<FileRow> iterator = files.iterator();
                // Folders are removed through the iterator, because removing them from the list
                // during a for-each loop would throw ConcurrentModificationException.
                while (iterator.hasNext()) {
                    if (iterator.next().isFolder())
                        iterator.remove();
                }
                // Sorting happens after filtering, so the position found in safeOnNext is an index
                // into exactly the list the pager receives.
                FileRowSorter.create(UserSettings.get()).sort(files);
                return files;
            }
        }).subscribe(new SafeSubscriber<ArrayList<FileRow>>() {
            @Override
            public void onError(Throwable throwable) {
                fetchDirSubscription = null;
                updateUiOnError();
            }

            @Override
            public void safeOnNext(ArrayList<FileRow> files) {
                // A linear search for the requested cloud id. For example, with sorted rows A, B,
                // C and an id matching B, the position is 1. If no row matches, the position stays
                // 0 and the pager opens at the first row.
                int i = 0;
                int previewFilePosition = 0;

                for (FileRow row : files) {
                    if (id.equals(row.getCloudId())) {
                        previewFilePosition = i;
                        break;
                    }
                    i++;
                }

                // The reference is cleared before the UI work, so onDestroy will not unsubscribe a
                // request that has already finished.
                fetchDirSubscription = null;
                vc.getIntent().removeExtra(EXTRA_REQUESTED_ID);
                vc.getIntent().removeExtra(EXTRA_REQUESTED_PARENT_ID);
                vc.findViewById(R.id.image_pager_loader).setVisibility(View.GONE);
                vc.setup(files, previewFilePosition);
            }
        });
    }

    /**
     * This cancels only the directory request; the single-file fetch is tied to the lifecycle
     * scope instead.
     */
    public void onDestroy() {
        if (fetchDirSubscription != null) {
            fetchDirSubscription.unsubscribe();
            fetchDirSubscription = null;
        }
    }

    public void updateUiOnError() {
        // The progress indicator is hidden, and the error layout is inflated without attaching it
        // so that addView can put it inside the loader container.
        vc.findViewById(R.id.image_pager_progress).setVisibility(View.GONE);
        ViewGroup viewGroup = (ViewGroup) vc.findViewById(R.id.image_pager_loader);
        View errorView = LayoutInflater.from(vc).inflate(R.layout.file_unavailable_view, viewGroup, false);
        viewGroup.addView(errorView);
        TextView text1 = (TextView) vc.findViewById(R.id.file_unavailable_label);
        // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from being scaled
        // a second time.
        text1.setTextSize(TypedValue.COMPLEX_UNIT_PX, vc.getResources().getDimension(R.dimen.text_double_extra_large));
        text1.setTextColor(ContextCompat.getColor(context, R.color.grey_6));
        // The button's only action is to close the screen, which is the one way out of the error
        // state.
        vc.findViewById(R.id.file_unavailable_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vc.finish();
            }
        });
    }
}
