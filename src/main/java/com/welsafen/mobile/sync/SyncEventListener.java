/*
 * Base for EventBus subscribers to sync events: it turns bus events into hook methods that
 * subclasses override, and the hooks are empty by default. Chunk progress is delivered on the main
 * thread to onCurrentProgressUpdated, and file sync events go to onFileSynced. Autoupload commands
 * are routed by outcome to onFailure, onUploaded or onRefresh. Subclasses call register and
 * unregister around their lifetime, and some subscribed event types are received and ignored.
 */
package com.welsafen.mobile.sync;

import com.welsafen.autoupload.widget.sync.ItemViewModelHolder;
import com.welsafen.autoupload.widget.sync.SyncPath;
import com.welsafen.autoupload.widget.sync.ViewModelHolder;
import com.welsafen.scheduler.autoupload.AutouploadCommand;
import app.sync.state.ChunkProgressEvent;
import app.sync.state.FileSyncEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class SyncEventListener
implements FileSyncedListener
{
    public void onCurrentProgressUpdated(int percentage, String path)
    {

    }


    @Override
    public void onFileSynced(FileSyncEvent event) { }





    /**
     * Checks isRegistered first because EventBus throws if the same subscriber registers twice.
     */
    public void register() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(ItemViewModelHolder holder)
    {

    }

    /**
     * ThreadMode.MAIN lets overrides of onCurrentProgressUpdated touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChunkProgressEvent event)
    {
        onCurrentProgressUpdated(event.getPercentage(), event.getPath());
    }

    @Subscribe
    public void onEvent(final SyncPath syncPath)
    {
    }

    public void onRefresh(final AutouploadCommand event)
    {
    }

    public void onUploaded(final AutouploadCommand event)
    {
    }

    public void onFailure(final AutouploadCommand event)
    {
    }

    @Subscribe
    public void onEvent(final FileSyncEvent event)
    {
        onFileSynced(event);
    }

    @Subscribe
    public void onEvent(final ViewModelHolder event)
    {

    }

    /**
     * A non-null reason takes precedence, so a command carrying both a reason and an upload result
     * is treated as a failure; a command with neither counts as a refresh.
     */
    @Subscribe
    public void onEvent(final AutouploadCommand event)
    {
        if (event.getReason() != null) {
            onFailure(event);
        }
        else if (event.getUploadResult() != null) {
            onUploaded(event);
        }
        else {
            onRefresh(event);
        }
    }
}
