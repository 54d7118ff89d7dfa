/*
 * Implements a reactive Consumer that hands each received value, together with a stored Kotlin
 * function, to one of thirty static handlers spread across location, store, notification and file
 * sync classes. The index given at construction picks the handler once and for all. Each accept
 * call does no work of its own beyond that dispatch, so what happens to the value depends entirely
 * on the chosen handler.
 */
package com.welsafen.geolocalization;

import reactive.Consumer;

import com.welsafen.mobile.seldatec.services.SeldaTecJobService;
import com.welsafen.mobile.seldatec.services.SeldaTecStoreService;
import com.welsafen.mobile.disableswipenotification.DisableSwipeNotificationHandler;
import com.welsafen.mobile.filesync.FileSyncController;
import com.welsafen.mobile.filesync.notifications.FileSyncNotifier;
import com.welsafen.mobile.filesync.notifications.SyncNotificationProvider;
import com.welsafen.mobile.filesync.policy.FileSyncPolicy;
import com.welsafen.mobile.filesync.scheduler.FileSyncJobService;
import com.welsafen.mobile.filesync.scheduler.FileSyncScheduler;
import com.welsafen.mobile.filesync.scheduler.MarkOfflineJobService;

import kotlin.jvm.functions.Function1;

// Passes each value with the function to the static handler picked by index.
public final class ActionConsumer implements Consumer {
	/**
	 * Selects the handler: 0 to 3 go to the location fetchers, 4 to 8 to the SeldaTec services, 9
	 * to the swipe notification handler, 10 to 26 to the file sync classes, and 27 and above to
	 * MarkOfflineJobService.
	 */
	public final int index;
	/**
	 * Passed unchanged to every handler as its first argument, so the same consumer instance
	 * always calls back the same function.
	 */
	public final Function1 function;

	public ActionConsumer(int index, Function1 function) {
		this.index = index;
		this.function = function;
	}

	@Override
	public final void accept(Object object) {
		// A plain int switch, so picking a handler costs the same whatever the index and does not
		// allocate on each value.
		switch (this.index) {
			case 0:
				LocationFetcher.dispatchCurrentLocation(this.function, object);
				return;
			case 1:
				LocationFetcher.dispatchResult(this.function, object);
				return;
			case 2:
				LocalizationFetcher.acceptNext(this.function, object);
				return;
			case 3:
				LocalizationFetcher.acceptValue(this.function, object);
				return;
			// Indexes 4 to 7 all target SeldaTecJobService; 4 and 5 are the two start-job
			// handlers, and 6 and 7 the two delete-related ones.
			case 4:
				SeldaTecJobService.dispatchStartJobFirst(this.function, object);
				return;
			case 5:
				SeldaTecJobService.dispatchStartJobSecond(this.function, object);
				return;
			case 6:
				SeldaTecJobService.dispatchCfsDeleteResult(this.function, object);
				return;
			case 7:
				SeldaTecJobService.dispatchCfsDeleteCallback(this.function, object);
				return;
			case 8:
				SeldaTecStoreService.forwardResult(this.function, object);
				return;
			case 9:
				DisableSwipeNotificationHandler.accept(this.function, object);
				return;
			case 10:
				FileSyncController.consumeAccept(this.function, object);
				return;
			case 11:
				FileSyncController.consumeValue(this.function, object);
				return;
			case 12:
				FileSyncController.consumeEvent(this.function, object);
				return;
			case 13:
				FileSyncNotifier.invokeErrorHandler(this.function, object);
				return;
			case 14:
				FileSyncNotifier.invokeNextHandler(this.function, object);
				return;
			case 15:
				SyncNotificationProvider.consumeItems(this.function, object);
				return;
			case 16:
				FileSyncPolicy.invokeFailureCallback(this.function, object);
				return;
			case 17:
				FileSyncPolicy.invokeFailureListener(this.function, object);
				return;
			case 18:
				FileSyncPolicy.invokeUpdateCallback(this.function, object);
				return;
			case 19:
				FileSyncScheduler.invokeTimerCallback(this.function, object);
				return;
			case 20:
				FileSyncScheduler.invokeStartCallback(this.function, object);
				return;
			case 21:
				FileSyncScheduler.invokeRestoreCallback(this.function, object);
				return;
			// Indexes 22 to 26 all go to FileSyncJobService, so adding a case here shifts nothing
			// as long as existing numbers stay fixed.
			case 22:
				FileSyncJobService.applyProcessSingleFile0(this.function, object);
				return;
			case 23:
				FileSyncJobService.applyProcessSingleFile1(this.function, object);
				return;
			case 24:
				FileSyncJobService.applyHandleSuccessFromDB(this.function, object);
				return;
			case 25:
				FileSyncJobService.applyCheckToRetry7(this.function, object);
				return;
			case 26:
				FileSyncJobService.applyCheckToRetry8(this.function, object);
				return;
			case 27:
				MarkOfflineJobService.acceptStartDownloadingResult(this.function, object);
				return;
			case 28:
				MarkOfflineJobService.acceptFileFromDb(this.function, object);
				return;
			// Index 29 and any other unmatched value, including negatives, reach the offline
			// processing error handler, so a wrong index fails quietly into this path rather than
			// throwing.
			default:
				MarkOfflineJobService.acceptProcessFileError(this.function, object);
				return;
		}
	}
}
