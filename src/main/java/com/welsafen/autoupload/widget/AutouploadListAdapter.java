/*
 * Shows a list of AutouploadItem entries in a RecyclerView, one row per item, with its name, a
 * status line, a progress indicator and a file icon. onCreateViewHolder inflates the row and
 * records the parent's context, which onBindViewHolder then uses for colors, the preview intent
 * and the icon. Binding styles the row by the item's status, wires taps to the event bus and to
 * AutouploadPreviewActivity, and shows a cached thumbnail or starts a ThumbnailLoadTask. That task
 * stores the bitmap in the shared ThumbnailCache and shows it on the holder only if the holder
 * still shows the same file.
 */
package com.welsafen.autoupload.widget;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welsafen.autoupload.widget.sync.ItemViewModelHolder;
import com.welsafen.commons.file.FileNameUtilsKt;
import com.welsafen.mobile.R;
import com.welsafen.uicomponents.thumbnails.FileIconDrawableFactory;
import com.welsafen.mobile.upload.UploadItem;
import com.welsafen.mobile.utils.AppUtils;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AutouploadListAdapter extends RecyclerView.Adapter<AutouploadListAdapter.AutouploadViewHolder> {

  /**
   * Set in onCreateViewHolder; RecyclerView creates a holder before binding it, so this is
   * assigned before onBindViewHolder reads it.
   */
  private Context context;
  /**
   * Shared by every adapter instance. Because sizeOf counts bitmap bytes, the limit is a byte
   * budget: a 128 by 128 bitmap at 4 bytes per pixel takes 65536 bytes, so 64 of them fill it
   * before the least recently used ones are evicted.
   */
  private static final ThumbnailCache mCache = new ThumbnailCache(4194304);

  private List<AutouploadItem> autouploadItems;

  AutouploadListAdapter() {
  }

  /**
   * Only stores the list reference and does not tell the RecyclerView to redraw; getItemCount
   * reads the stored list on each call.
   */
  void setAutouploadItems(List<AutouploadItem> autouploadItems) {
    this.autouploadItems = autouploadItems;
  }

  @Override
  public void onBindViewHolder(final AutouploadListAdapter.AutouploadViewHolder holder,
      int position) {
    final AutouploadItem item = autouploadItems.get(position);
    holder.getFilename().setText(item.getFilename());
    holder.getMetadata().setText(item.getFileMetadata());
    holder.rightIcon.setVisibility(View.VISIBLE);

    // Recorded so a ThumbnailLoadTask that finishes later can tell whether this holder still shows
    // the file it loaded.
    holder.fileToUploadUri = item.getUri();

    // Posts an ItemViewModelHolder for this item on the default EventBus; whatever subscribes
    // decides what the tap does.
    holder.rightIcon.setOnClickListener(view -> EventBus.getDefault().post(new ItemViewModelHolder(item)));

    // Each branch sets text, color and visibility again because a recycled holder still carries
    // the previous item's state; only SYNCING shows the progress indicator.
    if (item.getStatus().equals(AutouploadItem.Status.PROCESSING)) {
      holder.getMetadata().setVisibility(View.VISIBLE);
      holder.getMetadata().setText(R.string.autoupload_processing);
      holder.getProgressBar().setVisibility(View.GONE);
      holder.getMetadata().setTextColor(context.getResources().getColor(R.color.text_color_grey));
    } else if (item.getStatus().equals(AutouploadItem.Status.SYNCING)) {
      holder.getProgressBar().setProgress((autouploadItems.get(position).getProgress()));
      // The indicator is hidden while its indeterminate mode changes, then
      // shown again.
      holder.getProgressBar().setVisibility(View.INVISIBLE);
      holder.getProgressBar()
          .setIndeterminate(autouploadItems.get(position).isProgressIndeterminate());
      holder.getProgressBar().setVisibility(View.VISIBLE);
      holder.getMetadata().setText(R.string.upload_metadata_placeholder);
      holder.getMetadata().setTextColor(context.getResources().getColor(R.color.text_color_grey));
    } else if (item.getStatus().equals(AutouploadItem.Status.TO_SYNC)) {
      holder.getMetadata().setVisibility(View.VISIBLE);
      holder.getMetadata().setText(R.string.waiting_);
      holder.getProgressBar().setVisibility(View.GONE);
      holder.getMetadata().setTextColor(context.getResources().getColor(R.color.text_color_grey));
    } else {
      holder.getMetadata().setVisibility(View.VISIBLE);
      holder.getMetadata().setText(R.string.autoupload_failed);
      holder.getMetadata().setTextColor(context.getResources().getColor(R.color.text_color_error));
      holder.getProgressBar().setVisibility(View.GONE);
    }
    // The preview activity gets the item's Uri as a string under FILE_PATH and turns it into a
    // File there.
    holder.itemView.setOnClickListener((view) -> {
      final Intent intent = new Intent(context, AutouploadPreviewActivity.class);
      intent.putExtra(AutouploadPreviewActivity.FILE_PATH, item.getUri().toString());
      context.startActivity(intent);
    });

    // The cache key is a file Uri built from the string form of the item's Uri, so each bind of
    // the same item produces the same key.
    final UploadItem fileForIcon = new UploadItem(
        item.getFilename(), Uri.fromFile(new File(item.getUri().toString())));

    if(mCache.get(fileForIcon.getUri()) != null) {
      holder.icon.setImageBitmap(mCache.get(fileForIcon.getUri()));
    } else {
      // On a miss the row first shows a 128 by 128 icon chosen by file extension, which the
      // thumbnail replaces once the background task finishes.
      holder.icon.setImageDrawable(FileIconDrawableFactory.get(context,
          FileNameUtilsKt.getFileExtension(fileForIcon.getName()), 128, 128));
      new ThumbnailLoadTask(fileForIcon.getUri(), context.getContentResolver(), 128, holder).execute();
    }
  }

  @Override
  public AutouploadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    context = parent.getContext();
    final View itemView = LayoutInflater
        .from(context).inflate(R.layout.dir_row_compact_sync, parent, false);
    return new AutouploadViewHolder(itemView);
  }

  public class AutouploadViewHolder extends RecyclerView.ViewHolder {

    @BindView(butterknife.R.id.title)
    TextView filename;

    @BindView(R.id.syncing_details)
    TextView metadata;

    @BindView(R.id.sync_progress)
    CircularProgressIndicator progressBar;

    @BindView(R.id.progress_and_remove_holder)
    ViewGroup rightIcon;

    @BindView(butterknife.R.id.icon)
    ImageView icon;

    Uri fileToUploadUri;

    AutouploadViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public TextView getFilename() {
      return filename;
    }

    public ImageView getIcon() {
      return icon;
    }

    public TextView getMetadata() {
      return metadata;
    }

    CircularProgressIndicator getProgressBar() {
      return progressBar;
    }
  }

  /**
   * Least-recently-used cache of thumbnails keyed by Uri, with each entry weighed by its bitmap's
   * byte count.
   */
  public static class ThumbnailCache extends androidx.collection.LruCache<Uri, Bitmap> {

    ThumbnailCache(int maxSize) {
      super(maxSize);
    }

    @Override
    protected int sizeOf(Uri key, Bitmap value) {
      return value.getByteCount();
    }

    /**
     * Skips null keys and values, which LruCache.put would reject with an exception.
     */
    void putBitmap(Uri uri, Bitmap bitmap) {
      if(uri != null && bitmap != null) {
        put(uri, bitmap);
      }
    }

  }

  /**
   * Loads one thumbnail off the main thread and delivers it to a holder.
   */
  public static class ThumbnailLoadTask extends AsyncTask<Void, Void, Bitmap> {

    private final Uri uri;
    private final ContentResolver resolver;
    private final int size;
    private final AutouploadViewHolder toNotify;

    ThumbnailLoadTask(Uri uri, ContentResolver resolver, int size,
        AutouploadViewHolder viewHolder) {

      this.uri = uri;
      this.resolver = resolver;
      this.size = size;
      this.toNotify = viewHolder;
    }

    @Override
    protected Bitmap doInBackground(Void... uris) {
      try {
        // An IOException yields null, which onPostExecute treats as no thumbnail, so the extension
        // icon stays.
        return AppUtils.getThumbnail(uri, resolver, size);
      } catch (IOException e) {
        return null;
      }
    }

    @Override
    protected void onPostExecute(Bitmap thumbnail) {
      super.onPostExecute(thumbnail);
      if(thumbnail != null) {
        // The bitmap is cached even if the holder has moved on, so the next bind of that file
        // finds it.
        onThumbLoaded(uri, thumbnail);

        // the holder may have been recycled for another file meanwhile
        if (toNotify.fileToUploadUri.getPath().equals(this.uri.getPath())) {
          toNotify.icon.setImageBitmap(thumbnail);
        }
      }
    }
  }

  private static void onThumbLoaded(Uri uri, Bitmap thumbnail) {
    mCache.putBitmap(uri, thumbnail);
  }

  @Override
  public int getItemCount() {
    // A null list, before setAutouploadItems is called, counts as empty.
    return autouploadItems == null ? 0 : autouploadItems.size();
  }
}
