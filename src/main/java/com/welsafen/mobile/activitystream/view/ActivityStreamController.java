/*
 * Connects an ActivityStreamModel to a ListView: it builds the adapter, adds a load-more footer,
 * and registers itself as the model's LoadListener, so loading, error and data callbacks update
 * the footer, the list and a separate empty view. The footer's load-more and error taps go through
 * FooterClickListener to the static click handlers, which ask the model for more data. unbind must
 * be called to end the registration made in the constructor.
 */
package com.welsafen.mobile.activitystream.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.welsafen.analytics.events.ActivityStreamEvents;
import com.welsafen.mobile.R;
import com.welsafen.mobile.activitystream.model.ActivityStreamModel;
import com.welsafen.mobile.common.model.LoadListener;
import com.welsafen.mobile.common.ui.ListViewLoadMore;
import com.welsafen.mobile.utils.NetworkUtils;

public final class ActivityStreamController implements LoadListener {
    private final ActivityStreamAdapter adapter;
    private final ActivityStreamModel repository;
    private final ListView listView;
    private final ListViewLoadMore footerView;
    private final View emptyView;

    public ActivityStreamController(@NonNull String currentFolderPath, @NonNull ListView listView, @NonNull View emptyView,
                                    @NonNull ActivityStreamModel repository, @NonNull Activity activity,
                                    @NonNull Fragment containerFragment,
                                    OnBackListener activityStreamOnBackListener) {
        this.listView = listView;
        this.emptyView = emptyView;
        // Thumbnails on, lineOnLast off so the last row always hides its lower line, and extra
        // bottom padding on the final row.
        this.adapter = new ActivityStreamAdapter(repository, activity, true, false, true, activityStreamOnBackListener);
        this.adapter.setPath(currentFolderPath);
        footerView = (ListViewLoadMore) LayoutInflater.from(activity).inflate(R.layout.nh_progress_row, listView, false);
        // The footer is added before setAdapter, which older Android releases require for ListView
        // footers.
        listView.addFooterView(footerView);
        listView.setAdapter(this.adapter);
        this.repository = repository;
        this.repository.registerObserver(this);
        footerView.setOnLoadMoreListener(new FooterClickListener(this, containerFragment, 0));
        footerView.setOnErrorListener(new FooterClickListener(this, containerFragment, 1));
        // Syncs the footer with the model's current state at once, before any callback arrives.
        invalidateState();
    }

    public static void onRetryClick(@NonNull final ActivityStreamController controller, @NonNull Fragment containerFragment, View v) {
        // A retry asks the model for more only when the network check passes.
        if (NetworkUtils.validateNetworkWithDefaultContainerMessage(containerFragment)) {
            ActivityStreamEvents.createRetry().log();
            controller.repository.loadMore(20);
        }
    }

    public static void onLoadMoreClick(@NonNull final ActivityStreamController controller, @NonNull Fragment containerFragment, View v) {
        // Here only the analytics log depends on the network check; loadMore runs either way.
        if (NetworkUtils.validateNetworkWithDefaultContainerMessage(containerFragment)) {
            ActivityStreamEvents.createLoadMore().log();
        }
        controller.repository.loadMore(20);
    }

    private void setFooterView(int visibleChildId) {
        // Shows the child whose id matches and hides all others; for example,
        // R.id.nh_progress_progress leaves only the progress child visible, and 0 hides every
        // child whose id is not 0.
        for (int i = 0; i < footerView.getChildCount(); i++) {
            footerView.getChildAt(i).setVisibility(visibleChildId == footerView.getChildAt(i).getId() ? View.VISIBLE : View.GONE);
        }
    }

    public void invalidateState() {
        // Loading takes precedence over an error, and an error over the load-more prompt; when
        // none applies, setFooterView(0) hides the children.
        if (repository.isLoadingNow()) {
            footerView.showProgress();
        } else if (repository.getError() != null) {
            footerView.showError();
        } else if (repository.isHasMore()) {
            footerView.showLoadMore();
        } else {
            setFooterView(0);
        }
    }

    @Override
    public void onError() {
        setFooterView(R.id.nh_progress_row_error_label);
    }

    @Override
    public void onLoadingStarted() {
        setFooterView(R.id.nh_progress_progress);
    }

    @Override
    public void onNewData(boolean initialFetch, boolean empty) {
        invalidateState();
        adapter.notifyDataSetChanged();
        // The list and the empty view swap on the adapter's count after the refresh, so a null
        // data list also shows the empty view.
        if (adapter.getCount() == 0) {
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    public void unbind() {
        repository.unregisterObserver(this);
    }

}
