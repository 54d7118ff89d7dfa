/*
 * Turns one object into many kinds of callback: each instance holds a target and a kind code, and
 * the interface method the caller invokes casts the target and, where needed, the incoming value
 * to fixed types before forwarding them to a single method. Only apply_2, execute_2,
 * onActivityResult, onRefresh, produce and releaseOutputBuffer read kind to choose between two or
 * more calls. Every other method ignores kind and always applies the same cast. An instance is
 * therefore usable only through a method whose casts match the target it was built with; any
 * mismatch raises ClassCastException when that callback fires.
 */
package com.welsafen.notifications;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.splashscreen.SplashScreen;
import androidx.core.splashscreen.SplashScreenViewProvider;
import androidx.fragment.app.FragmentResultListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.model.address.ProjectStatus;

import com.welsafen.project.dashboard.ProjectDashboardActivity;
import com.welsafen.project.projectlocation.ProjectLocationActivity;
import com.welsafen.project.projectlocation.edit.EditLocationActivity;
import com.welsafen.project.projectlocation.geocode.GeocodeModel;
import com.welsafen.project.settings.fragments.address.AddressFragment;
import com.welsafen.project.settings.fragments.timeline.TimelineFragment;
import com.welsafen.selector.simple.SelectDirectoryActivity;
import com.welsafen.settings.ui.passcode.PasscodeLockFragment;
import com.welsafen.settings.ui.settingsfragment.SettingsFragment;
import com.welsafen.seltaria.ui.main.recent.RecentUploadFragment;
import com.welsafen.templates.ui.CreateTemplateDialogFragment;
import com.welsafen.uicomponents.SplashScreenUtilKt;
import com.welsafen.workflows.ui.steps.WorkflowStepsFragment;
import com.google.android.exoplayer2.a0_2;
import com.google.android.exoplayer2.d0_2;
import com.google.android.exoplayer2.offline.p_2;
import com.google.android.exoplayer2.scheduler.RequirementsWatcher;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;
import com.google.android.exoplayer2.source.rtsp.u_2;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.w0_2;
import com.google.android.exoplayer2.y_2;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Map;

/**
 * Shared callback implementation; {@code kind} selects which target call a callback forwards to.
 */
public final class MultiCallbackAdapter implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback,
        FragmentResultListener, rx.functions.Action1, SplashScreen.OnExitAnimationListener,
        TabLayoutMediator.TabConfigurationStrategy, wc.a_2, yc.b_2.a_2,
        com.google.android.datatransport.runtime.scheduling.persistence.m_2.b_2,
        com.google.android.datatransport.runtime.scheduling.persistence.m_2.d_2, ListenerSet.IterationFinishedEvent,
        a0_2.f_2, Consumer, com.google.android.exoplayer2.extractor.a_2.d_2,
        com.google.android.exoplayer2.mediacodec.n_2.g_2, RequirementsWatcher.Listener,
        CacheWriter.ProgressListener, com.google.android.exoplayer2.source.rtsp.c_2.a_2,
        com.google.android.exoplayer2.source.rtsp.m_2.c_2, com.google.android.exoplayer2.decoder.h_2.a_2 {

    /**
     * Selector fixed at construction; the values tested here are 0, 1 to 5, 7, 13, 14, 17 and 28,
     * and any other value takes the default branch of whichever switch runs.
     */
    public final int kind;
    /**
     * Receiver or first argument of the forwarded call, kept as Object and cast on every call; its
     * required type depends on both the method invoked and kind.
     */
    public final Object target;

    /**
     * Stores both values without checks, so a wrong target type only shows up when a callback
     * fires and its cast fails.
     */
    public MultiCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        // The target is cast to Exception and passed first, with the value cast to the i_2.a_2
        // type; kind is not consulted.
        com.google.android.exoplayer2.drm.c_2.a((Exception) this.target, (com.google.android.exoplayer2.drm.i_2.a_2) value);
    }

    @Override
    public final Object apply_2(Object value) {
        int kind = this.kind;
        Object target = this.target;
        // Kind 13 passes the target as a cct.b_2 together with the value; any other kind, for
        // example 0, treats the target as a Map and the value as a Cursor and returns m_2.l of the
        // two.
        switch (kind) {
            case 13:
                return com.google.android.datatransport.cct.b_2.b((com.google.android.datatransport.cct.b_2) target,
                        (com.google.android.datatransport.cct.b_2.a_2) value);
            default:
                return com.google.android.datatransport.runtime.scheduling.persistence.m_2.l((Map) target, (Cursor) value);
        }
    }

    @Override
    public final void call(Object error) {
        // The error must be a Throwable and the target a CreateTemplateDialogFragment, or the cast
        // fails before the handler runs.
        CreateTemplateDialogFragment.onCreateError((CreateTemplateDialogFragment) this.target, (Throwable) error);
    }

    @Override
    public final Object execute_2() {
        int kind = this.kind;
        Object target = this.target;
        // Kind 14 calls cleanUp on the target and returns its result; every other kind passes the
        // target to j_2.a and hands back that return value unchanged.
        switch (kind) {
            case 14:
                return ((com.google.android.datatransport.runtime.scheduling.persistence.c_2) target).cleanUp();
            default:
                return com.google.android.datatransport.runtime.scheduling.jobscheduling.j_2.a((com.google.android.datatransport.runtime.scheduling.jobscheduling.j_2) target);
        }
    }

    @Override
    public final int getScore(Object value) {
        // Returns the int computed by n_2.c for the target and the candidate value, without
        // adjustment.
        return com.google.android.exoplayer2.mediacodec.n_2.c((d0_2) this.target,
                (com.google.android.exoplayer2.mediacodec.j_2) value);
    }

    @Override
    public final void invoke(Object listener, FlagSet flags) {
        // Listener and flags are forwarded as received, with the target cast to w0_2 and passed
        // first.
        y_2.h((w0_2) this.target, (w0_2.c_2) listener, flags);
    }

    @Override
    public final void onActivityResult(Object result) {
        int kind = this.kind;
        Object target = this.target;
        // The default label sits between cases 5 and 7, but Java matches case labels regardless of
        // position, so kind 7 still reaches PasscodeLockFragment and only values outside 1 to 5
        // and 7, such as 0 or 6, reach SettingsFragment.
        switch (kind) {
            case 1:
                ProjectDashboardActivity.onSettingsResult((ProjectDashboardActivity) target, (ActivityResult) result);
                return;
            case 2:
                ProjectLocationActivity.onEditResult((ProjectLocationActivity) target, (ActivityResult) result);
                return;
            case 3:
                // Cases 3 to 5 cast the result to GeocodeModel, String and ProjectStatus rather
                // than ActivityResult, so the value delivered for those kinds must have that type.
                EditLocationActivity.onGeocodeResult2((EditLocationActivity) target, (GeocodeModel) result);
                return;
            case 4:
                AddressFragment.onCountryResult((AddressFragment) target, (String) result);
                return;
            case 5:
                TimelineFragment.onStatusResult((TimelineFragment) target, (ProjectStatus) result);
                return;
            default:
                SettingsFragment.onSettingsResult((SettingsFragment) target, (ActivityResult) result);
                return;
            case 7:
                PasscodeLockFragment.onPasscodeResult((PasscodeLockFragment) target, (ActivityResult) result);
                return;
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // Tab and position go unchanged to configureTab, which receives the fragment first.
        WorkflowStepsFragment.configureTab((WorkflowStepsFragment) this.target, tab, position);
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        // Request key and bundle are passed through unchanged, after the activity.
        SelectDirectoryActivity.onNewFolderResult((SelectDirectoryActivity) this.target, requestKey, bundle);
    }

    @Override
    public final void onPlaybackInfoUpdate(a0_2.e_2 playbackInfoUpdate) {
        // The update object is forwarded as is, with the target cast to y_2.
        y_2.n((y_2) this.target, playbackInfoUpdate);
    }

    @Override
    public final void onProgress(long requestLength, long bytesCached, long newBytesCached) {
        // The three byte counts are forwarded in the same order to p_2.a, after the target.
        p_2.a((p_2) this.target, requestLength, bytesCached, newBytesCached);
    }

    @Override
    public final void onRefresh() {
        int kind = this.kind;
        Object target = this.target;
        // Kind 0 refreshes notifications; any other kind, not only 1, refreshes the recent uploads
        // list.
        switch (kind) {
            case 0:
                NotificationsFragment.refreshNotifications((NotificationsFragment) target);
                return;
            default:
                RecentUploadFragment.refreshItems((RecentUploadFragment) target);
                return;
        }
    }

    @Override
    public final void onRequirementsStateChanged(RequirementsWatcher watcher, int notMetRequirements) {
        // The watcher and the notMetRequirements value are forwarded unchanged after the target.
        com.google.android.exoplayer2.offline.h_2.a((com.google.android.exoplayer2.offline.h_2) this.target, watcher,
                notMetRequirements);
    }

    @Override
    public final void onSourceInfoRefreshed(u_2 timing) {
        RtspMediaSource.a((RtspMediaSource) this.target, timing);
    }

    @Override
    public final void onSplashScreenExit(SplashScreenViewProvider provider) {
        // The target must be an androidx.fragment.app.f_2 instance; the provider is passed
        // through.
        SplashScreenUtilKt.onSplashExit((androidx.fragment.app.f_2) this.target, provider);
    }

    @Override
    public final void onTransportReady(String transport, com.google.android.exoplayer2.source.rtsp.b_2 channel) {
        // The target is cast to the nested m_2.d_2 type and passed with the transport string and
        // channel.
        com.google.android.exoplayer2.source.rtsp.m_2.d_2.a((com.google.android.exoplayer2.source.rtsp.m_2.d_2) this.target,
                transport, channel);
    }

    @Override
    public final Object produce() {
        int kind = this.kind;
        Object target = this.target;
        // Kind 17 returns the target's getWritableDatabase result; any other kind treats the
        // target itself as an SQLiteDatabase and returns m_2.g applied to it.
        switch (kind) {
            case 17:
                return ((com.google.android.datatransport.runtime.scheduling.persistence.p_2) target).getWritableDatabase();
            default:
                return com.google.android.datatransport.runtime.scheduling.persistence.m_2.g((SQLiteDatabase) target);
        }
    }

    @Override
    public final void releaseOutputBuffer(com.google.android.exoplayer2.decoder.h_2 buffer) {
        int kind = this.kind;
        Object target = this.target;
        // Kind 28 casts target and buffer to the ud types; any other kind casts the target to cea
        // c_2 and the buffer to its nested c_3 type, so a buffer of the wrong family fails the
        // cast.
        switch (kind) {
            case 28:
                ((ud.b_2) target).releaseOutputBuffer((ud.i_2) buffer);
                return;
            default:
                ((com.google.android.exoplayer2.text.cea.c_2) target)
                        .releaseOutputBuffer((com.google.android.exoplayer2.text.cea.c_2.c_3) buffer);
                return;
        }
    }

    @Override
    public final long timeUsToTargetTime(long timeUs) {
        // Returns the target's getSampleNumber result for timeUs with no conversion.
        return ((com.google.android.exoplayer2.extractor.q_2) this.target).getSampleNumber(timeUs);
    }
}
