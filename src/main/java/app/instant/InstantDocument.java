package app.instant;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import app.annotations.AnnotationManager;
import app.checkpoint.Checkpointer;

import com.pspdfkit.document.DocumentPermissions;
import com.pspdfkit.document.DocumentSaveOptions;
import com.pspdfkit.document.DocumentSource;
import com.pspdfkit.document.PageBinding;
import com.pspdfkit.document.PageBox;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.PdfVersion;
import com.pspdfkit.forms.FormProvider;
import com.pspdfkit.signatures.DocumentSignatureInfo;
import com.pspdfkit.signatures.HashAlgorithm;
import com.pspdfkit.utils.Size;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.io.IOException;
import java.util.EnumSet;
import java.util.List;

import app.measurement.MeasurementScale;
import app.measurement.Precision;
import app.instant.client.InstantClient;
import app.instant.client.InstantDocumentDescriptor;
import app.instant.client.SyncResult;
import app.instant.listeners.InstantDocumentListener;
import app.javascript.JavaScriptProvider;
import app.metadata.PdfMetadata;
import app.metadata.XmpMetadata;
import app.projection.PdfProjection;
import app.embeddedfiles.EmbeddedFilesProvider;
import app.bookmarks.BookmarkProvider;
import app.rendering.PageRenderConfiguration;

/**
 * A {@link PdfDocument} that is synced with an Instant server.
 */
public interface InstantDocument extends PdfDocument {

  /**
   * Delay value that disables automatic syncing of local changes.
   */
  long SYNC_LOCAL_CHANGES_DISABLED = Long.MAX_VALUE;

  /**
   * Returns the descriptor of this Instant document.
   */
  @NonNull
  InstantDocumentDescriptor getInstantDocumentDescriptor();

  /** Returns the current state of the document. */
  InstantDocumentState getDocumentState();

  /**
   * Blocking call annotated for worker threads; from the main thread use initPageCacheAsync()
   * instead.
   */
  @WorkerThread
  @Override
  void initPageCache();

  /**
   * Non-blocking counterpart of initPageCache(), reporting through the returned Completable.
   */
  @NonNull
  @Override
  Completable initPageCacheAsync();

  /**
   * Syncs annotations with the server.
   */
  @WorkerThread
  void syncAnnotations();

  /**
   * Syncs annotations with the server asynchronously.
   */
  @NonNull
  Observable<SyncResult> syncAnnotationsAsync();

  /** Set a JWT to be used for authentication. */
  @WorkerThread
  void reauthenticateWithJwt(@NonNull String jwt);

  /** Set a JWT to be used for authentication. */
  @NonNull
  Completable reauthenticateWithJwtAsync(@NonNull String jwt);

  /**
   * Adds a listener that receives callbacks for this document.
   */
  void addInstantDocumentListener(@NonNull InstantDocumentListener listener);

  /** Removes a listener added to this Instant document. */
  void removeInstantDocumentListener(@Nullable InstantDocumentListener listener);

  /** Removes the local storage of this document. */
  void removeLocalStorage();

  /**
   * Sets a delay for syncing local changes for this document.
   *
   * @param delay The delay
   */
  void setDelayForSyncingLocalChanges(long delay);

  /**
   * Gets the set delay for syncing local changes for this document.
   *
   * @return The delay.
   */
  long getDelayForSyncingLocalChanges();

  /**
   * Set if Instant should listen to server changes for the document.
   *
   * @param listen Listen to server changes
   */
  void setListenToServerChanges(boolean listen);

  /**
   * Returns whether Instant listens to server changes for the document.
   */
  boolean isListeningToServerChanges();

  @NonNull
  @Override
  Bitmap renderPageToBitmap(@NonNull Context context, int pageIndex, int desiredWidth,
      int desiredHeight);

  /**
   * Unlike the overload without a render configuration, this one is declared nullable, so callers
   * must check the bitmap for null.
   */
  @Nullable
  @Override
  Bitmap renderPageToBitmap(@NonNull Context context, int pageIndex, int desiredWidth,
      int desiredHeight, @NonNull PageRenderConfiguration renderConfiguration);

  @NonNull
  @Override
  Single<Bitmap> renderPageToBitmapAsync(@NonNull final Context context, final int pageIndex,
      final int desiredWidth, final int desiredHeight);

  /**
   * Here renderConfiguration is nullable, while the synchronous overload requires a non-null
   * configuration.
   */
  @NonNull
  @Override
  Single<Bitmap> renderPageToBitmapAsync(@NonNull final Context context, final int pageIndex,
      final int desiredWidth, final int desiredHeight,
      @Nullable final PageRenderConfiguration renderConfiguration);

  /**
   * Annotated for worker threads like the other blocking page queries, and declared to return a
   * non-null Size.
   */
  @Override
  @WorkerThread
  @NonNull
  Size getPageSize(int pageNumber);

  /**
   * Blocking text extraction, so call it off the main thread; the result is declared non-null.
   */
  @Override
  @WorkerThread
  @NonNull
  String getPageText(int pageNumber);

  @NonNull
  @Override
  String getPageText(int pageIndex, @NonNull RectF area);

  /**
   * Carries no nullness annotation, unlike the other getPageText overloads, so null cannot be
   * ruled out from this declaration.
   */
  @Override
  String getPageText(int pageIndex, int start, int end);

  @Override
  int getPageTextLength(int pageIndex);

  @Override
  @WorkerThread
  @NonNull
  List<RectF> getPageTextRects(int pageIndex, int start, int end);

  /**
   * Same range as the overload above plus the expand flag; also for worker threads only.
   */
  @Override
  @WorkerThread
  @NonNull
  List<RectF> getPageTextRects(int pageIndex, int start, int end, boolean expand);

  @Override
  boolean hasOutline();

  /**
   * Raw List and nullable; the element type is not fixed by this declaration.
   */
  @Nullable
  @Override
  List getOutline();

  /**
   * Raw Single; the emitted type is not fixed by this declaration.
   */
  @NonNull
  @Override
  Single getOutlineAsync();

  /**
   * Boxed and nullable: unboxing the result without a null check throws NullPointerException.
   */
  @WorkerThread
  @Nullable
  @Override
  Integer getPageIndexForPageLabel(@NonNull String label, boolean caseSensitive);

  @NonNull
  @Override
  EnumSet<DocumentPermissions> getPermissions();

  /**
   * Annotated for worker threads, unlike hasPermission() and getPermissions().
   */
  @Override
  @WorkerThread
  boolean isWritableAndCanSave();

  @Override
  boolean hasPermission(@NonNull DocumentPermissions permission);

  @Override
  void invalidateCache();

  @Override
  void invalidateCacheForPage(int pageIndex);

  @NonNull
  @Override
  DocumentSource getDocumentSource();

  @NonNull
  @Override
  List<DocumentSource> getDocumentSources();

  /**
   * Returns the Instant client of this document.
   */
  @NonNull
  InstantClient getInstantClient();

  /**
   * This getter may return null, while the async variant goes through a Single, which cannot carry
   * a null value.
   */
  @Nullable
  @Override
  DocumentSignatureInfo getDocumentSignatureInfo();

  @NonNull
  @Override
  Single<DocumentSignatureInfo> getDocumentSignatureInfoAsync();

  @Override
  boolean wasModified();

  /**
   * Declares a checked IOException; saveAsync() declares none and returns a Completable instead.
   */
  @Override
  void save(@NonNull String documentSource) throws IOException;

  @Override
  void save(@NonNull String documentSource, @NonNull DocumentSaveOptions saveOptions) throws IOException;

  @NonNull
  @Override
  DocumentSaveOptions getDefaultDocumentSaveOptions();

  @NonNull
  @Override
  Completable saveAsync(@NonNull String documentSource);

  @NonNull
  @Override
  Completable saveAsync(@NonNull String documentSource, @NonNull DocumentSaveOptions saveOptions);

  /**
   * Four overloads combine an optional target string and optional save options, and each can throw
   * IOException.
   */
  @Override
  boolean saveIfModified() throws IOException;

  @Override
  boolean saveIfModified(@NonNull DocumentSaveOptions saveOptions) throws IOException;

  @Override
  boolean saveIfModified(@NonNull String documentSource) throws IOException;

  @Override
  boolean saveIfModified(@NonNull String documentSource, @NonNull DocumentSaveOptions saveOptions)
      throws IOException;

  /**
   * Async counterparts of saveIfModified(), emitting the boolean result in a Single.
   */
  @NonNull
  @Override
  Single<Boolean> saveIfModifiedAsync();

  @NonNull
  @Override
  Single<Boolean> saveIfModifiedAsync(@NonNull DocumentSaveOptions saveOptions);

  @NonNull
  @Override
  Single<Boolean> saveIfModifiedAsync(@NonNull String documentSource);

  @NonNull
  @Override
  Single<Boolean> saveIfModifiedAsync(@NonNull String documentSource,
      @NonNull DocumentSaveOptions saveOptions);

  @NonNull
  @Override
  AnnotationManager getAnnotationProvider();

  @NonNull
  @Override
  BookmarkProvider getBookmarkProvider();

  @NonNull
  @Override
  Checkpointer getCheckpointer();

  @NonNull
  @Override
  EmbeddedFilesProvider getEmbeddedFilesProvider();

  @NonNull
  @Override
  JavaScriptProvider getJavaScriptProvider();

  @NonNull
  @Override
  FormProvider getFormProvider();

  @Nullable
  @Override
  PageBinding getPageBinding();

  @Nullable
  @Override
  String getUid();

  @Nullable
  @Override
  String getTitle();

  @Nullable
  @Override
  PdfMetadata getPdfMetadata();

  @Nullable
  @Override
  XmpMetadata getXmpMetadata();

  /** Gets the rotation offset for a specific page. */
  @Override
  int getRotationOffset(int pageIndex);

  @NonNull
  @Override
  PdfVersion getPdfVersion();

  @Override
  int getPageCount();

  /**
   * Offset for a single page; setRotationOffsets() applies several in one call.
   */
  @Override
  void setRotationOffset(int pageIndex, int offset);

  /**
   * Sets several offsets in one call through a SparseIntArray of int keys to int offsets.
   */
  @Override
  void setRotationOffsets(
      @NonNull SparseIntArray
          pageIdToRotationOffsetMap);

  @Override
  void setPageBinding(@NonNull PageBinding pageBinding);

  /**
   * Returns the given box of a page.
   *
   * @param pageIndex The page index.
   * @param box       The page box.
   */
  @NonNull
  @Override
  RectF getPageBox(int pageIndex, @NonNull final PageBox box);

  @NonNull
  @Override
  String getPageLabel(int pageIndex, boolean override);

  @Override
  int getPageRotation(int pageIndex);

  /**
   * Notifies the document about a change of the device's connectivity.
   *
   * @param isConnected True if device is connected
   */
  void notifyConnectivityChanged(boolean isConnected);

  /**
   * Raw List of ranges; this overload takes no revisionIndex, the next one does.
   */
  @NonNull
  @Override
  byte[] getHashForDocumentRange(@NonNull List ranges,
      @NonNull HashAlgorithm algorithm);

  @NonNull
  @Override
  byte[] getHashForDocumentRange(int revisionIndex, @NonNull List ranges,
      @NonNull HashAlgorithm algorithm);

  /** Returns {@code true} if this document is setup to generate links automatically. */
  @Override
  boolean isAutomaticLinkGenerationEnabled();

  /**
   * Enables or disables generating links automatically.
   *
   * @param automaticLinkGenerationEnabled Whether to generate links automatically.
   */
  @Override
  void setAutomaticLinkGenerationEnabled(boolean automaticLinkGenerationEnabled);

  /**
   * See {@link PdfDocument#isWatermarkFilteringEnabled()}
   */
  @Override
  boolean isWatermarkFilteringEnabled();

  /**
   * See {@link PdfDocument#setWatermarkTextFilteringEnabled(boolean)}
   */
  @Override
  void setWatermarkTextFilteringEnabled(boolean enabled);

  /**
   * Returns the PDF projection of this document.
   *
   * @return The PDF projection of this document.
   */
  @Override
  @Nullable PdfProjection getPdfProjection();

  @Override
  int getCharIndexAt(int pageIndex, float x, float y);

  // Deprecations

  @Deprecated
  @Override
  boolean isValidForEditing();

  /**
   * These deprecated measurement accessors stay declared because they override PdfDocument
   * members.
   */
  @Override
  @Deprecated(since = "Since PSPDFKit v8.8")
  MeasurementScale getMeasurementScale();

  @Override
  @Deprecated(since = "Since PSPDFKit v8.8")
  void setMeasurementScale(final MeasurementScale scale);

  /**
   * The getter has no nullness annotation, while setMeasurementPrecision() accepts null.
   */
  @Override
  @Deprecated(since = "Since PSPDFKit v8.8")
  Precision getMeasurementPrecision();

  @Override
  @Deprecated(since = "Since PSPDFKit v8.8")
  void setMeasurementPrecision(@Nullable final Precision precision);
}
