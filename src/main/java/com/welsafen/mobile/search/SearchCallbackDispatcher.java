/*
 * Packs many unrelated callbacks into one class that implements several callback interfaces. Each
 * instance holds a callbackId and a raw Function1. Each interface method switches on callbackId
 * and passes the function and the incoming value to a static helper in another class. The ids
 * listed in the switches never overlap between methods, so an instance only reaches its intended
 * helper through the method its id belongs to. Ids a switch does not list fall to that switch's
 * default branch, and onFragmentResult ignores the id entirely.
 */
package com.welsafen.mobile.search;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.welsafen.mobile.search.searchhistory.repository.SearchHistoryRepositoryImpl;
import com.welsafen.mobile.universalpreview.previewing.HlsRepository;
import com.welsafen.mobile.universalpreview.previewing.PreviewPlayer;
import com.welsafen.refresh.file.FileRefresher;
import com.welsafen.refresh.file.RefreshFileStateHandler;
import com.welsafen.scheduler.autoupload.AutoUploadJob;
import com.welsafen.templates.RemoteTemplatesService;
import com.welsafen.templates.ui.CreateTemplateDialogFragment;
import com.welsafen.uicomponents.ListDialogFragment;

import kotlin.jvm.functions.Function1;

import rx.functions.Action1;
import rx.functions.Func1;

import sdk.pendo.io.actions.ActivationManager;
import sdk.pendo.io.actions.GuidesManager;

// Shared callback that forwards to the target selected by callbackId.
public final class SearchCallbackDispatcher implements Action1, Func1, FragmentResultListener, sdk.pendo.io.r5.e_2, sdk.pendo.io.r5.j_2 {
    /**
     * Chooses the branch in accept, call, call_2 and test. For example, id 4 reaches PreviewPlayer
     * only through call; through call_2 it falls to that method's default branch.
     */
    public final int callbackId;
    /**
     * Passed along with each value, unchanged, to whichever helper the id selects.
     */
    @SuppressWarnings("rawtypes")
    public final Function1 function;

    public SearchCallbackDispatcher(int callbackId, Function1 function) {
        this.callbackId = callbackId;
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        // Id 23 goes to ActivationManager.b, and every other id goes to ActivationManager.a.
        switch (callbackId) {
            case 23:
                ActivationManager.b(function, value);
                return;
            default:
                ActivationManager.a(function, value);
                return;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void call(Object value) {
        // These are callbacks with no result. An id this switch does not list, for example 20 or
        // 1, ends in CreateTemplateDialogFragment.invokeOnNext.
        switch (callbackId) {
            case 0:
                SearchActivity.callFunction(function, value);
                break;
            case 4:
                PreviewPlayer.handlePrepareSuccess(function, value);
                break;
            case 5:
                RefreshFileStateHandler.invokeLifecycleAction(function, value);
                break;
            case 8:
                RefreshFileStateHandler.invokeVoidFunction(function, value);
                break;
            case 10:
                FileRefresher.consumeStateEvent(function, value);
                break;
            case 12:
                FileRefresher.consumePathEvent(function, value);
                break;
            case 14:
                FileRefresher.consumeRefresh(function, value);
                break;
            case 17:
                AutoUploadJob.invokeSuccessCallback(function, value);
                break;
            default:
                CreateTemplateDialogFragment.invokeOnNext(function, value);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object call_2(Object value) {
        // The helper's return value is passed back unchanged. An id this switch does not list, for
        // example 0, falls to mapToTemplateObservable.
        switch (callbackId) {
            case 1:
                return SearchHistoryRepositoryImpl.invokeToObservable(function, value);
            case 2:
                return SearchHistoryRepositoryImpl.invokeToDomain(function, value);
            case 3:
                return HlsRepository.applyMapper(function, value);
            case 6:
                return RefreshFileStateHandler.invokeFirstFlatMap(function, value);
            case 7:
                return RefreshFileStateHandler.invokeSecondFlatMap(function, value);
            case 9:
                return FileRefresher.switchByState(function, value);
            case 11:
                return FileRefresher.switchByPath(function, value);
            case 13:
                return FileRefresher.mapRowByPath(function, value);
            case 15:
                return FileRefresher.switchRefresh(function, value);
            case 16:
                return FileRefresher.mapRefreshResult(function, value);
            case 18:
                return RemoteTemplatesService.applyTemplatesMapper(function, value);
            case 19:
                return RemoteTemplatesService.applyStringMapper(function, value);
            default:
                return CreateTemplateDialogFragment.mapToTemplateObservable(function, value);
        }
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        // callbackId is not consulted here, so every instance handles fragment results the same
        // way.
        ListDialogFragment.Builder.intPositiveButtonResult(function, str, bundle);
    }

    @Override
    public final boolean test(Object value) {
        // Ids 25 to 28 each pick their own GuidesManager predicate, and any other id is tested by
        // GuidesManager.k.
        switch (callbackId) {
            case 25:
                return GuidesManager.b(function, value);
            case 26:
                return GuidesManager.c(function, value);
            case 27:
                return GuidesManager.i(function, value);
            case 28:
                return GuidesManager.m(function, value);
            default:
                return GuidesManager.k(function, value);
        }
    }
}
