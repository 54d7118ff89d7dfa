/*
 * Compact preview of the activity stream for the folder being shown. init must run before
 * onNewPath or reset, because both use the model and presenter it creates. On a new path the
 * presenter is always told, but the model reloads only when the folder id changes, and then it
 * fetches 3 events. Detaching from the window cancels the model and unbinds the presenter.
 */
package com.welsafen.mobile.activitystream.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.welsafen.mobile.activitystream.model.ActivityStreamModel;
import com.welsafen.mobile.api.retrofit.FileSystemServiceProvider;

public class ActivityStreamPreview extends LinearLayout {

    private ActivityStreamPanel presenter;
    private ActivityStreamModel activityEventsRepository;

    public ActivityStreamPreview(Context context) {
        super(context);
    }

    public ActivityStreamPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActivityStreamPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(FragmentActivity fragmentActivity) {
        this.activityEventsRepository = new ActivityStreamModel(FileSystemServiceProvider.getInstance());
        presenter = new ActivityStreamPanel(this, activityEventsRepository, fragmentActivity);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Null checks allow the view to detach even if init never ran.
        if (activityEventsRepository != null) activityEventsRepository.cancel();
        if (presenter != null) presenter.unbind();
    }

    public void onNewPath(String path, String folderId, boolean hasViewerOnlyPermission) {
        presenter.onNewPath(path);
        // A null folder id clears the events without setting up a new folder.
        if (folderId == null) {
            activityEventsRepository.reset();
        } else if (!folderId.equals(activityEventsRepository.getFolderId())) {
            activityEventsRepository.reset();
            activityEventsRepository.setup(folderId, hasViewerOnlyPermission);
            // The preview asks for 3 events, while the full list asks for 20.
            activityEventsRepository.loadMore(3);
        }
    }

    public void reset() {
        activityEventsRepository.reset();
    }
}
