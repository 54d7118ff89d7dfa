/*
 * Wraps one Kotlin Function1 so it can be handed to RxJava as a mapper or consumer, and to code
 * expecting a ValueFilter. The int kind fixed at construction decides which static helper receives
 * the function and the incoming value. call_2 covers the value-returning helpers, call covers the
 * void ones, and test ignores kind altogether. Both switches read the same kind, so a kind listed
 * in one switch falls to the other switch's default branch if the other method is called.
 */
package com.welsafen.mobile.filesync.utils;

import com.welsafen.mobile.integration.pint.IntegrationUpdater;
import com.welsafen.mobile.koin.CanUploadSuspend;
import com.welsafen.mobile.koin.GetAllSeltaRiaSuspend;
import com.welsafen.mobile.metadata.MetadataRepository;
import com.welsafen.mobile.openfile.openwithchooser.IntegrationLinkStarter;
import com.welsafen.mobile.openfile.openwithchooser.OpenWithChooser;

import filter.ValueFilter;
import kotlin.jvm.functions.Function1;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Shared callback that forwards to one of several static helpers, selected by {@code kind}.
 */
public final class SwitchingFunctionAdapter implements Func1, Action1, ValueFilter {

    /**
     * Fixed at construction and not checked against any range, so any value not listed in a switch
     * reaches that switch's default branch.
     */
    public final int kind;

    public final Function1 function;

    public SwitchingFunctionAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    /**
     * Delegates to FileSyncHelper.invokeInitFilter for every kind, so an instance filters the same
     * way whatever kind it was built with.
     */
    @Override
    public final boolean test(final Object obj) {
        return FileSyncHelper.invokeInitFilter(this.function, obj);
    }

    @Override
    public final Object call_2(final Object obj) {
        // Value-returning kinds are 0, 2 to 5, 7, 14, 17, 18, 20 to 22 and 25 to 27. For example,
        // kind 1, which call handles, would land in the default branch here and go to
        // coEditAppMapper.
        switch (this.kind) {
            case 0:
                return FileDownloader.applyResponseCheck(this.function, obj);
            case 2:
                return FileDownloader.mapToDownloadResult(this.function, obj);
            case 3:
                return FileDownloader.applyObservableSelector(this.function, obj);
            case 4:
                return FileDownloader.invokeSingleFunction(this.function, obj);
            case 5:
                return FileDownloader.applyMetadataMapper(this.function, obj);
            case 7:
                return FileDownloader.applyObservableFlatMap(this.function, obj);
            case 14:
                return IntegrationUpdater.mapResult(this.function, obj);
            case 17:
                return CanUploadSuspend.invokeFileRowFunction(this.function, obj);
            case 18:
                return CanUploadSuspend.invokeBooleanFunction(this.function, obj);
            case 20:
                return MetadataRepository.applyFunction(this.function, obj);
            case 21:
                return OpenWithChooser.integrationLinkMapper(this.function, obj);
            case 22:
                return OpenWithChooser.coEditObservableMapper(this.function, obj);
            case 25:
                return OpenWithChooser.unsupportedFlatMapper(this.function, obj);
            case 26:
                return OpenWithChooser.unsupportedFilterMapper(this.function, obj);
            case 27:
                return OpenWithChooser.openWithListMapper(this.function, obj);
            default:
                return OpenWithChooser.coEditAppMapper(this.function, obj);
        }
    }

    @Override
    public final void call(final Object obj) {
        // Void kinds are 1, 6, 9 to 13, 15, 16, 19, 23 and 24. A kind listed only in call_2, such
        // as 0, would reach the default branch here and go to
        // IntegrationLinkStarter.subscribeInvoker.
        switch (this.kind) {
            case 1:
                FileDownloader.invokeVoidFunction(this.function, obj);
                return;
            case 6:
                FileDownloader.runVoidStep(this.function, obj);
                return;
            case 9:
                FileSyncer.dispatchSyncWithLocalEnv(this.function, obj);
                return;
            case 10:
                FileSyncer.dispatchSyncAndRefresh(this.function, obj);
                return;
            case 11:
                FileSyncer.dispatchRemoveFileFromCache(this.function, obj);
                return;
            case 12:
                FileSyncer.dispatchCacheRemoval(this.function, obj);
                return;
            case 13:
                FileSyncer.dispatchSyncWithCloud(this.function, obj);
                return;
            case 15:
                IntegrationUpdater.consumeResult(this.function, obj);
                return;
            case 16:
                GetAllSeltaRiaSuspend.invokeFunction(this.function, obj);
                return;
            case 19:
                CanUploadSuspend.invokeVoidFunction(this.function, obj);
                return;
            case 23:
                OpenWithChooser.coEditSuccessConsumer(this.function, obj);
                return;
            case 24:
                // Only this branch casts the value, so a non-Throwable passed with kind 24 throws
                // ClassCastException before coEditErrorConsumer runs.
                OpenWithChooser.coEditErrorConsumer(this.function, (Throwable) obj);
                return;
            default:
                IntegrationLinkStarter.subscribeInvoker(this.function, obj);
                return;
        }
    }
}
