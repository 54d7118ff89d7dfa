/*
 * Binds auto-upload list entries to compact rows. Each row shows a filename, metadata or a
 * coloured status message, a progress ring while syncing, and a thumbnail. Thumbnails come first
 * from a static LRU cache bounded in bytes. On a miss the row shows a file-type icon and a
 * ThumbnailLoadTask is launched in the activity's lifecycle scope; its bitmap goes through
 * applyThumbnail into the cache and, if the row still shows that file, into the view.
 * setAutouploadItems must supply the list before rows are bound.
 */
package com.welsafen.autoupload.widget;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.LruCache;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.welsafen.autoupload.widget.sync.ViewModelHolder;
import com.welsafen.commons.file.FileNameUtilsKt;
import com.welsafen.legacy.CoroutinesLauncher;
import com.welsafen.mobile.R;
import com.welsafen.mobile.upload.UploadItem;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.uicomponents.thumbnails.FileIconDrawableFactory;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.Dispatchers;

public final class AutouploadAdapter extends RecyclerView.Adapter<AutouploadAdapter.AutouploadViewHolder> {

  /**
   * Sized in bytes because sizeOf returns each bitmap's byte count: 4 * 1024 * 1024 = 4,194,304
   * bytes, so for example 64 bitmaps of 128x128 ARGB_8888 (65,536 bytes each) fill it before the
   * least recently used is evicted. Being static, entries outlive any one adapter or activity.
   */
  private static final ThumbnailCache mCache = new ThumbnailCache(4 * 1024 * 1024);
  private final FragmentActivity activity;
  private List<AutouploadItem> autouploadItems;

  public AutouploadAdapter(FragmentActivity activity) {
    this.activity = activity;
  }

  /**
   * Called through ThumbnailLoadTask and reads the file through the activity's content resolver.
   * An IOException yields null, which applyThumbnail ignores, so the file-type icon stays.
   */
  public static Bitmap loadThumbnail(AutouploadAdapter adapter, UploadItem uploadItem, int thumbHeight) {
    try {
      return AppUtils.getThumbnail(uploadItem.getUri(), adapter.activity.getContentResolver(),
          thumbHeight);
    } catch (IOException e) {
      return null;
    }
  }

  /**
   * Returns Unit.INSTANCE to fit the Kotlin function type. A non-null bitmap is cached even if the
   * row has moved on, so the next bind of that file hits the cache.
   */
  public static Unit applyThumbnail(UploadItem uploadItem, AutouploadAdapter.AutouploadViewHolder holder, Bitmap bitmap) {
    if(bitmap != null) {
      AutouploadAdapter.onThumbLoaded(uploadItem.getUri(), bitmap);
      // the holder may have been rebound to another file while loading
      if(holder.fileToUploadUri.getPath().equals(uploadItem.getUri().getPath())) {
        holder.icon.setImageBitmap(bitmap);
      }
    }
    return Unit.INSTANCE;
  }

  /**
   * Starts the preview from the adapter's activity and passes the item URI as a string extra.
   */
  public static void openPreview(AutouploadAdapter adapter, AutouploadItem item, View v) {
    Intent intent = new Intent(adapter.activity, AutouploadPreviewActivity.class);
    intent.putExtra("AutouploadPreviewActivity.FilePath", item.getUri().toString());
    adapter.activity.startActivity(intent);
  }

  /**
   * Wraps the item in a ViewModelHolder and posts it on the default EventBus, so it reaches any
   * subscribers registered for that type.
   */
  public static void postSyncRequest(AutouploadItem item, View v) {
    EventBus.getDefault().post(new ViewModelHolder(item));
  }

  private static void onThumbLoaded(Uri uri, Bitmap thumb) {
    mCache.putBitmap(uri, thumb);
  }

  @Override
  public int getItemCount() {
    // A null list, as before setAutouploadItems is called, counts as empty, so no rows are bound.
    return autouploadItems == null ? 0 : autouploadItems.size();
  }

  /**
   * Keeps the given list reference; counts and binds read from it directly.
   */
  public void setAutouploadItems(List<AutouploadItem> autouploadItems) {
    this.autouploadItems = autouploadItems;
  }

  @Override
  public void onBindViewHolder(AutouploadViewHolder holder, final int position) {
    final AutouploadItem item = autouploadItems.get(position);

    holder.getFilename().setText(item.getFilename());
    holder.getMetadata().setText(item.getFileMetadata());

    // Visibility, URI and listeners are set on every bind because holders are recycled across
    // positions.
    holder.rightIcon.setVisibility(View.VISIBLE);
    // Recorded before the thumbnail load starts, so applyThumbnail can tell whether this holder
    // still shows the same file.
    holder.fileToUploadUri = item.getUri();

    holder.rightIcon.setOnClickListener(v -> postSyncRequest(item, v));

    if(item.getStatus().equals(AutouploadItem.Status.PROCESSING)) {
      holder.getMetadata().setVisibility(View.VISIBLE);
      holder.getMetadata().setText(R.string.autoupload_processing);
      holder.getProgressBar().setVisibility(View.GONE);
      holder.getMetadata().setTextColor(activity.getResources().getColor(R.color.textColorSecondary));
    }else if(item.getStatus().equals(AutouploadItem.Status.SYNCING)) {
      // The ring is hidden while its indeterminate flag changes and is then shown again. The flag
      // is true at progress 0 or 100, so 0% and 100% show a spinner, while 45% shows a ring filled
      // to 45.
      holder.getProgressBar().setProgress(autouploadItems.get(position).getProgress());
      holder.getProgressBar().setVisibility(View.INVISIBLE);
      holder.getProgressBar().setIndeterminate(autouploadItems.get(position).isProgressIndeterminate());
      holder.getProgressBar().setVisibility(View.VISIBLE);
      holder.getMetadata().setText(R.string.upload_metadata_placeholder);
      holder.getMetadata().setTextColor(
              activity.getResources().getColor(R.color.textColorSecondary));
    }else if(item.getStatus().equals(AutouploadItem.Status.TO_SYNC)) {
      holder.getMetadata().setVisibility(View.VISIBLE);
      holder.getMetadata().setText(R.string.waiting_);
      holder.getProgressBar().setVisibility(View.GONE);
      holder.getMetadata().setTextColor(
              activity.getResources().getColor(R.color.textColorSecondary));
    }else {
      // Every status not matched above lands here and shows the failed text in the error colour.
      holder.getMetadata().setVisibility(View.VISIBLE);
      holder.getMetadata().setText(R.string.autoupload_failed);
      holder.getMetadata().setTextColor(
              activity.getResources().getColor(R.color.text_color_error));
      holder.getProgressBar().setVisibility(View.GONE);
    }

    holder.itemView.setOnClickListener(v -> openPreview(this, item, v));

    // set thumbnail: cached bitmap, or file type icon while the thumbnail loads
    UploadItem uploadItem = new UploadItem(item.getFilename(),
        Uri.fromFile(new File(item.getUri().toString())));
    // The key is the file URI built from the item's URI string, which is the same key
    // applyThumbnail stores under.
    if(mCache.get(uploadItem.getUri()) != null){
      holder.icon.setImageBitmap(mCache.get(uploadItem.getUri()));
    }else {
      holder.icon.setImageDrawable(FileIconDrawableFactory
          .get(activity, FileNameUtilsKt.getFileExtension(uploadItem.getName()),
              128,
              128));
      // Tied to the activity's lifecycle scope, so the work is cancelled when the activity is
      // destroyed. The task is dispatched with Dispatchers.getIO(), and its result goes to
      // applyThumbnail with Dispatchers.getMain().
      LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(activity);
      (new CoroutinesLauncher<>(lifecycleScope))
          .async(Dispatchers.getIO(), new ThumbnailLoadTask(this, uploadItem))
          .then(Dispatchers.getMain(), bitmap -> applyThumbnail(uploadItem, holder, (Bitmap) bitmap));
      }
  }

  @Override
  public AutouploadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView attaches row views itself.
    View v = LayoutInflater.from(activity).inflate(R.layout.dir_row_compact_sync, parent, false);
    return new AutouploadViewHolder(v);
  }

  public static final class ThumbnailCache extends LruCache<Uri, Bitmap> {

    public ThumbnailCache(int maxSize) {
      super(maxSize);
    }

    @Override
    protected int sizeOf(Uri key, Bitmap value) {
      // Returning the byte count makes maxSize a byte budget instead of an entry count.
      return value.getByteCount();
    }

    public void putBitmap(Uri uri, Bitmap thumb) {
      // LruCache throws on a null key or value, so null inputs are dropped here instead.
      if (uri == null || thumb == null) {
        return;
      }
      put(uri, thumb);
    }

  }

  /**
   * An inner class, so each holder references its adapter. The row's views are looked up once here
   * rather than on every bind.
   */
  public final class AutouploadViewHolder extends RecyclerView.ViewHolder {

    TextView filename;
    TextView metadata;
    CircularProgressIndicator progressBar;
    ViewGroup rightIcon;
    ImageView icon;
    /**
     * URI of the file this holder was last bound to; applyThumbnail compares its path against the
     * loaded file's path.
     */
    Uri fileToUploadUri;

    public AutouploadViewHolder(View v) {
      super(v);
      filename = (TextView) v.findViewById(sdk.pendo.io.R.id.title);
      metadata = (TextView) v.findViewById(R.id.syncing_details);
      progressBar = (CircularProgressIndicator) v.findViewById(R.id.sync_progress);
      rightIcon = (ViewGroup) v.findViewById(R.id.progress_and_remove_holder);
      icon = (ImageView) v.findViewById(sdk.pendo.io.R.id.icon);
    }

    public TextView getFilename() {
      return filename;
    }

    public TextView getMetadata() {
      return metadata;
    }

    public CircularProgressIndicator getProgressBar() {
      return progressBar;
    }

    public ImageView getIcon() {
      return icon;
    }

  }

}
