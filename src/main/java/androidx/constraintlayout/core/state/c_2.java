/*
 * Implements many unrelated single-method interfaces in one class whose only state is an int kind
 * fixed at construction. Methods with one fixed behaviour ignore kind and forward their arguments
 * to a static helper or constructor; the rest switch on kind to choose a target. Each switch has
 * its own case list and a default that takes every unlisted value. So the same kind selects
 * unrelated branches in different methods, and a value outside a method's listed cases runs that
 * method's default instead of failing. No method changes state, so an instance can be called
 * repeatedly with the same effect.
 */
package androidx.constraintlayout.core.state;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.core.splashscreen.SplashScreen;
import androidx.core.view.DifferentialMotionFlingController;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.work.impl.model.t_2;

import com.welsafen.autoupload.widget.sync.AutouploadInfoScreenHelper;
import com.welsafen.esignature.WindowInsetsUtils;
import com.welsafen.legacy.mark.offline.DownloadFileSuspendBlock;
import com.welsafen.mobile.actionpanel.selection.BookmarkSelectionMode;
import com.welsafen.mobile.actionpanel.selection.FileSelection;
import com.welsafen.mobile.actionpanel.selection.FilesSelectionMode;
import com.welsafen.mobile.actionpanel.selection.LabelProducer;
import com.welsafen.mobile.api.model.FileProgress;
import com.welsafen.mobile.koin.FileDownloaderImpl;
import com.welsafen.mobile.model.DirListing;
import com.welsafen.mobile.sync.ProgressListener;
import com.welsafen.refresh.file.FileRefresher;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.source.j0_2;
import com.google.android.exoplayer2.source.q0_2;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.video.r_2;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.internal.MultiViewUpdateListener;
import com.google.android.material.search.SearchBar;
import com.google.android.material.search.SearchBarAnimationHelper;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.collect.CollectSpliterators;

import java.util.ArrayList;
import java.util.List;
import java.util.Spliterator;
import java.util.function.Function;

import mapping.Mapper;

import metadata.FrameDecoder;

import pool.ItemPredicate;

import rx.Observable;
import rx.functions.Func1;

public final class c_2 implements Interpolator, SplashScreen.KeepOnScreenCondition, ItemPredicate, DifferentialMotionFlingController.b_2, DifferentialMotionFlingController.a_2, Mapper, Func1, OnApplyWindowInsetsListener, LabelProducer, ProgressListener, Consumer, DrmSessionManager.DrmSessionReference, FrameDecoder.FramePredicate, MediaCodecUtil.ScoreProvider, Bundleable.Creator, ChunkExtractor.Factory, HlsPlaylistTracker.Factory, CacheKeyFactory, ShapeAppearanceModel.CornerSizeUnaryOperator, MultiViewUpdateListener.Listener, SearchBarAnimationHelper.OnLoadAnimationInvocation, TextInputLayout.LengthCounter, CollectSpliterators.FlatMapSpliterator.Factory {
    /**
     * Read only by the switching methods, and its meaning depends on which method is called; for
     * example 0 fires the keys-loaded event in accept but picks an easing curve in
     * getInterpolation.
     */
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }

    /**
     * Kinds 0 and 1 require a DRM event dispatcher and fire keys-loaded or keys-restored on it,
     * and 7 casts to j0_2.c_2. Every other kind, including 2 to 6, passes obj on without any cast
     * here, so this method itself raises no ClassCastException for them.
     */
    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysLoaded();
                return;
            case 1:
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRestored();
                return;
            case 7:
                j0_2.a((j0_2.c_2) obj);
                return;
            default:
                q0_2.a(obj);
                return;
        }
    }

    /**
     * This method and the next two ignore kind and always delegate to the same helper, so every
     * instance behaves the same for them.
     */
    @Override
    public final CornerSize apply(CornerSize cornerSize) {
        return MaskableFrameLayout.b(cornerSize);
    }

    @Override
    public final String buildCacheKey(DataSpec dataSpec) {
        return CacheKeyFactory.e(dataSpec);
    }

    @Override
    public final void calculateFlingVelocityThresholds(Context context, int[] thresholds, MotionEvent motionEvent, int axis) {
        DifferentialMotionFlingController.a(context, thresholds, motionEvent, axis);
    }

    /**
     * Kind 12 converts a Throwable into a validity result, and 16 returns the listing's files.
     * Kind 14 emits each element of an ArrayList through an Observable, so a List of another class
     * fails the cast. Kind 15 and every other kind return a new ArrayList holding the same
     * elements in the same order, so later adds or removes on the copy leave the input list
     * untouched.
     */
    @Override
    public final Object call(Object obj) {
        switch (kind) {
            case 12:
                return AutouploadInfoScreenHelper.toValidityResult((Throwable) obj);
            case 14:
                return Observable.from((ArrayList) obj);
            case 15:
                return new ArrayList((List) obj);
            case 16:
                return ((DirListing) obj).getFiles();
            default:
                return new ArrayList((List) obj);
        }
    }

    /**
     * Like the next method, this ignores kind and returns the helper's result unchanged.
     */
    @Override
    public final int countLength(Editable editable) {
        return TextInputLayout.a(editable);
    }

    @Override
    public final ChunkExtractor createProgressiveMediaExtractor(int trackType, Format format, boolean enabled, List formats, TrackOutput trackOutput) {
        return com.google.android.exoplayer2.source.chunk.d_2.a(trackType, format, enabled, formats, trackOutput);
    }

    /**
     * Builds a fresh DefaultHlsPlaylistTracker on every call; nothing is cached, so each caller
     * gets its own tracker.
     */
    @Override
    public final HlsPlaylistTracker createTracker(HlsDataSourceFactory dataSourceFactory, LoadErrorHandlingPolicy loadErrorHandlingPolicy, HlsPlaylistParserFactory parserFactory) {
        return new DefaultHlsPlaylistTracker(dataSourceFactory, loadErrorHandlingPolicy, parserFactory);
    }

    /**
     * Kind 3 routes the five ints to the MP3 extractor's check, and every other kind routes them
     * to FrameDecoder.evaluateFrame; the arguments keep their order in both.
     */
    @Override
    public final boolean evaluate(int first, int second, int third, int fourth, int fifth) {
        switch (kind) {
            case 3:
                return com.google.android.exoplayer2.extractor.mp3.d_2.b(first, second, third, fourth, fifth);
            default:
                return FrameDecoder.evaluateFrame(first, second, third, fourth, fifth);
        }
    }

    /**
     * Kinds 9 and 10 restore two different types from the ads package, and any other kind restores
     * through r_2.
     */
    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        switch (kind) {
            case 9:
                return com.google.android.exoplayer2.source.ads.a_2.a(bundle);
            case 10:
                return com.google.android.exoplayer2.source.ads.a_2.a_3.a(bundle);
            default:
                return r_2.a(bundle);
        }
    }

    @Override
    public final float getCurrentVelocity(VelocityTracker velocityTracker, MotionEvent motionEvent, int axis) {
        return DifferentialMotionFlingController.b(velocityTracker, motionEvent, axis);
    }

    /**
     * Kinds 0 to 5 each pick a different Transition curve, while 6 and above and any negative kind
     * all use Transition.e. For instance, kind 2 returns Transition.a(value) for the same input
     * fraction.
     */
    @Override
    public final float getInterpolation(float value) {
        switch (kind) {
            case 0:
                return Transition.c(value);
            case 1:
                return Transition.d(value);
            case 2:
                return Transition.a(value);
            case 3:
                return Transition.b(value);
            case 4:
                return Transition.g(value);
            case 5:
                return Transition.h(value);
            default:
                return Transition.e(value);
        }
    }

    /**
     * Kind 4 scores with MediaCodecUtil.a and any other kind with MediaCodecUtil.b, so two
     * instances can rank the same codec list differently.
     */
    @Override
    public final int getScore(Object obj) {
        switch (kind) {
            case 4:
                return MediaCodecUtil.a((MediaCodecInfo) obj);
            default:
                return MediaCodecUtil.b((MediaCodecInfo) obj);
        }
    }

    /**
     * Only kind 24 reports the start of the load animation; all other kinds, including ones meant
     * for other methods, report its end.
     */
    @Override
    public final void invoke(SearchBar.OnLoadAnimationCallback callback) {
        switch (kind) {
            case 24:
                callback.onAnimationStart();
                return;
            default:
                callback.onAnimationEnd();
                return;
        }
    }

    /**
     * The element type of the result follows kind: 27 gives a double, 28 an int and any other kind
     * a long flat-map spliterator. The first spliterator must be of the matching primitive type,
     * or the cast throws ClassCastException before anything is built.
     */
    @Override
    public final Spliterator newFlatMapSpliterator(Spliterator spliterator, Spliterator source, Function function, int flags, long size) {
        switch (kind) {
            case 27:
                return new CollectSpliterators.FlatMapSpliteratorOfDouble((Spliterator.OfDouble) spliterator, source, function, flags, size);
            case 28:
                return new CollectSpliterators.FlatMapSpliteratorOfInt((Spliterator.OfInt) spliterator, source, function, flags, size);
            default:
                return new CollectSpliterators.FlatMapSpliteratorOfLong((Spliterator.OfLong) spliterator, source, function, flags, size);
        }
    }

    /**
     * Eight kinds reach only four helpers: 16 and 19 both use c, 17 and 18 both use b, 20 and 22
     * both use a, and 21 and all others use d.
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator, View view) {
        switch (kind) {
            case 16:
                MultiViewUpdateListener.c(valueAnimator, view);
                return;
            case 17:
                MultiViewUpdateListener.b(valueAnimator, view);
                return;
            case 18:
                MultiViewUpdateListener.b(valueAnimator, view);
                return;
            case 19:
                MultiViewUpdateListener.c(valueAnimator, view);
                return;
            case 20:
                MultiViewUpdateListener.a(valueAnimator, view);
                return;
            case 21:
                MultiViewUpdateListener.d(valueAnimator, view);
                return;
            case 22:
                MultiViewUpdateListener.a(valueAnimator, view);
                return;
            default:
                MultiViewUpdateListener.d(valueAnimator, view);
                return;
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return WindowInsetsUtils.onWindowInsets(view, insets);
    }

    /**
     * Kind 0 goes to the offline download block, kind 1 to the downloader, and any other kind to
     * FileRefresher's progress logging.
     */
    @Override
    public final void onProgressUpdate(FileProgress fileProgress) {
        switch (kind) {
            case 0:
                DownloadFileSuspendBlock.ignoreCallback(fileProgress);
                return;
            case 1:
                FileDownloaderImpl.discardResult(fileProgress);
                return;
            default:
                FileRefresher.logDownloadProgress(fileProgress);
                return;
        }
    }

    /**
     * Kinds 18 to 21 drive FilesSelectionMode, 22 to 25 BookmarkSelectionMode, and 26 to 28
     * FileSelection. Every kind outside 18 to 28 falls through to FileSelection.initSearchLabels,
     * including low kinds used by other methods, so a wrong kind here yields search labels without
     * any error.
     */
    @Override
    public final void produceLabels() {
        switch (kind) {
            case 18:
                FilesSelectionMode.runRecentsLabels();
                return;
            case 19:
                FilesSelectionMode.runUpfolderLabels();
                return;
            case 20:
                FilesSelectionMode.runSearchLabels();
                return;
            case 21:
                FilesSelectionMode.runFilesLabels();
                return;
            case 22:
                BookmarkSelectionMode.runFilesLabels();
                return;
            case 23:
                BookmarkSelectionMode.runBookmarkLabels();
                return;
            case 24:
                BookmarkSelectionMode.runSearchLabels();
                return;
            case 25:
                BookmarkSelectionMode.runUpfolderLabels();
                return;
            case 26:
                FileSelection.initRecentsLabels();
                return;
            case 27:
                FileSelection.initFilesLabels();
                return;
            case 28:
                FileSelection.initOfflineLabels();
                return;
            default:
                FileSelection.initSearchLabels();
                return;
        }
    }

    /**
     * Like the two methods after it, this ignores kind and calls one fixed static hook.
     */
    @Override
    public final void release() {
        DrmSessionManager.DrmSessionReference.b();
    }

    @Override
    public final boolean shouldKeepOnScreen() {
        return SplashScreen.b_2.a();
    }

    @Override
    public final boolean test(Object obj) {
        return ItemPredicate.check(obj);
    }

    /**
     * Casts its argument to List before delegating, so any other type fails with
     * ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        return t_2.a((List) obj);
    }
}
