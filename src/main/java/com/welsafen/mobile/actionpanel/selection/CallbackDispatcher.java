/*
 * Stands in for many single-method callbacks. Each instance carries an integer kind, and every
 * implemented interface method switches on it to forward its arguments to one static helper. The
 * same kind number picks different targets in different methods: kind 2 selects bookmark labels in
 * produceLabels but hands a SQLiteDatabase to a helper in apply_2. Arguments are cast to the type
 * the chosen helper takes, so pairing a kind with the wrong argument type throws
 * ClassCastException when the callback runs. Each method sends any kind it does not list to its
 * own fallback target.
 */
package com.welsafen.mobile.actionpanel.selection;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;

import app.player.events.t_2;
import app.player.events.u_2;

import com.welsafen.mobile.activitystream.view.ActivityEventCommandHandler;
import com.welsafen.mobile.api.model.LinkShareInfo;
import com.welsafen.mobile.api.model.notifications.UserNotification;
import com.welsafen.mobile.api.services.FileService;
import com.welsafen.mobile.api.services.FileUploadService2;
import com.welsafen.mobile.api.services.LinkService;
import com.welsafen.mobile.api.services.NotificationService;
import com.welsafen.mobile.api.services.PreviewService;
import com.welsafen.mobile.api.services.PushSettingsService;
import com.welsafen.mobile.api.services.SearchService;
import com.welsafen.mobile.api.services.ServiceRetries.RetryPolicy;
import com.welsafen.mobile.api.services.WorkgroupService;
import com.welsafen.mobile.model.DirListing;
import com.welsafen.mobile.versions.VersionItem;
import com.welsafen.uicomponents.SnackbarUtils;
import com.google.android.datatransport.runtime.scheduling.persistence.m_2;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.f0_2;
import com.google.android.exoplayer2.g1_2;
import com.google.android.exoplayer2.j0_2;
import com.google.android.exoplayer2.j1_2;
import com.google.android.exoplayer2.k0_2;
import com.google.android.exoplayer2.k1_2;
import com.google.android.exoplayer2.s0_2;
import com.google.android.exoplayer2.u0_2;
import com.google.android.exoplayer2.w0_2;
import com.google.android.exoplayer2.z0_2;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.l_2;

import java.util.ArrayList;

import results.Result;
import retrofit2.Response;
import rxutils.SchedulingUtils;
import search.SearchResultPage;
import app.sendrequest.SharingService;

public final class CallbackDispatcher implements LabelProducer, ActivityEventCommandHandler.MessageDisplay,
        rx.functions.Func2, rx.functions.Func1, wc.c_2, rc.h_2, m_2.b_2, Bundleable.Creator,
        ListenerSet.IterationFinishedEvent, Consumer {

    // Selects which callback each implemented method forwards to.
    public final int kind;
    /**
     * kind is fixed at construction and is not range-checked. Any int is accepted, and a value
     * that no case matches goes to each method's fallback.
     */
    public CallbackDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Ignores kind: every instance forwards the exception to the same handler.
     */
    @Override
    public void onSchedule(Exception o) {
        sc.o_2.a(o);
    }

    /**
     * Kinds 0 to 5 pick a label initializer from FileSelection or FolderSelection. Every other
     * kind, including negative ones, runs FileActionsStrategy.initUpfolderLabels. Kind 0 gives the
     * file-selection upfolder labels, while kind 4 gives the folder-selection ones.
     */
    @Override
    public void produceLabels() {
        switch (kind) {
            case 0:
                FileSelection.initUpfoldersLabels();
                break;
            case 1:
                FolderSelection.initFilesLabels();
                break;
            case 2:
                FolderSelection.initBookmarkLabels();
                break;
            case 3:
                FolderSelection.initSearchLabelsForFolder();
                break;
            case 4:
                FolderSelection.initUpFolderLabels();
                break;
            case 5:
                FolderSelection.initFolderDetailsLabels();
                break;
            default:
                FileActionsStrategy.initUpfolderLabels();
                break;        }
    }

    /**
     * Ignores kind and casts both arguments to the helper's parameter types, so arguments of other
     * types throw ClassCastException.
     */
    @Override
    public Object shouldRetry(Object successfulResult, Object error) {
        return com.google.android.datatransport.cct.b_2.a((com.google.android.datatransport.cct.b_2.a_2) successfulResult,
                (com.google.android.datatransport.cct.b_2.b_3) error);
    }

    /**
     * Ignores kind and shows the message resource on the given view through SnackbarUtils.
     */
    @Override
    public void showMessage(View view, int messageId) {
        SnackbarUtils.showMessage(view, messageId);
    }

    /**
     * Kinds 8, 9, 11 and 16 map to their own helpers. Any other kind, for example 10, casts the
     * pair to a Throwable and an Integer and passes them to FileUploadService2.retryOrRethrow.
     */
    @Override
    public Object call_3(Object v1, Object v2) {
        switch (kind) {
            case 8:
                return RetryPolicy.retryOrRethrow((Throwable) v1,(Integer) v2);
            case 9:
                return FileService.combineListing((Void) v1,(DirListing) v2);
            case 11:
                return FileService.combineVersion((VersionItem) v1,(ArrayList) v2);
            case 16:
                return PushSettingsService.combineResult((Void) v1,(Result) v2);
            default:
                return FileUploadService2.retryOrRethrow((Throwable) v1,(Integer) v2);
        }
    }

    /**
     * Kinds 2 to 9 forward to helpers. Any other kind casts the value to a Cursor and returns the
     * autoboxed Boolean from moveToNext; for example, kind 0 with a cursor on its last row returns
     * false.
     */
    @Override
    public Object apply_2(Object value) {

        switch (kind) {
            case 2:
                return m_2.q((SQLiteDatabase) value);
            case 3:
                return m_2.b((Cursor) value);
            case 4:
                return m_2.o((SQLiteDatabase) value);
            case 5:
                return m_2.a((Throwable) value);
            case 6:
                return m_2.n((Cursor) value);
            case 7:
                return m_2.d((Throwable) value);
            case 8:
                return m_2.j((Cursor) value);
            case 9:
                return m_2.m((Cursor) value);
        }
        return ((Cursor) value).moveToNext();
    }

    /**
     * Lists kinds 10, 12 to 15 and 17 to 28, skipping 16 and 23. Those two, and every other
     * unlisted kind such as 11, cast the value to a Throwable and pass it to
     * SchedulingUtils.mapError.
     */
    @Override
    public Object call_2(Object value) {
        switch (kind) {
            case 10:
                return FileService.mapListing((DirListing) value);
            case 12:
                return FileService.mapError((Throwable) value);
            case 13:
                return NotificationService.mapNotification((UserNotification) value);
            case 14:
                return PreviewService.mapError((Throwable) value);
            case 15:
                return PreviewService.mapLoadError((Throwable) value);
            case 17:
                return SearchService.mapResultPage((SearchResultPage) value);
            case 18:
                return WorkgroupService.mapError((Throwable) value);
            case 19:
                return LinkService.mapError((Throwable) value);
            case 20:
                return LinkService.mapResponse((Response) value);
            case 21:
                return LinkService.mapLoadError((Throwable) value);
            case 22:
                return FileUploadService2.mapResponse((Response) value);
            case 24:
                return FileUploadService2.mapCount((Integer) value);
            case 25:
                return FileUploadService2.mapUploadResponse((Response) value);
            case 26:
                return FileUploadService2.mapBodyResponse((Response) value);
            case 27:
                return FileUploadService2.mapSource((rx.Observable) value);
            case 28:
                return SharingService.orEmpty((LinkShareInfo) value);
        }
        return SchedulingUtils.mapError((Throwable) value);
    }

    /**
     * case 0 and default share one branch, so every kind casts the object to an EventDispatcher
     * and calls drmKeysRemoved.
     */
    @Override
    public void accept(Object o) {
        switch (kind) {
            case 0:
            default:
                ((DrmSessionEventListener.EventDispatcher) o).drmKeysRemoved();
                break;
        }

    }
    /**
     * Kinds 11 to 25 and kind 27 each map to one Bundleable factory. Kind 26, and every kind
     * outside those, uses the factory on the final line.
     */
    @Override
    public Bundleable fromBundle(Bundle bundle) {
        switch (kind) {
            case 11:
                return com.google.android.exoplayer2.o_2.a(bundle);
            case 12:
                return f0_2.b(bundle);
            case 13:
                return j0_2.a(bundle);
            case 14:
                return j0_2.d_2.a(bundle);
            case 15:
                return j0_2.f_2.a(bundle);
            case 16:
                return k0_2.a(bundle);
            case 17:
                return s0_2.b(bundle);
            case 18:
                return u0_2.a(bundle);
            case 19:
                return w0_2.f_2.a(bundle);
            case 20:
                return z0_2.a(bundle);
            case 21:
                return g1_2.b(bundle);
            case 22:
                return j1_2.b(bundle);
            case 23:
                return k1_2.a(bundle);
            case 24:
                return k1_2.b_2.a(bundle);
            case 25:
                return k1_2.d_2.a(bundle);
            case 27:
                return com.google.android.exoplayer2.audio.d_2.a(bundle);

        }
        return dd.a_2.a(bundle);
    }

    /**
     * As in accept, every kind takes the single branch, which casts the emitter to the helper's
     * parameter type and passes it with the element.
     */
    @Override
    public void invoke(Object emitter, l_2 element) {
        switch (kind) {
            case 0:
            default:
                t_2.E((u_2) emitter, element);
                break;
        }
    }
}
