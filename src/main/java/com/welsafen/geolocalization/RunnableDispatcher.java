/*
 * Implements a reactive Action that runs one of four argument-free static methods, chosen by the
 * index fixed at construction. Since nothing is captured, instances with the same index behave
 * identically.
 */
package com.welsafen.geolocalization;

import com.welsafen.mobile.seldatec.services.SeldaTecStoreService;
import com.welsafen.mobile.filesync.scheduler.FileSyncScheduler;

import reactive.Action;

// Runs the static action picked by index.
public final class RunnableDispatcher implements Action {
	public final int index;

	public RunnableDispatcher(int index) {
		this.index = index;
	}

	@Override
	public final void run() {
		switch (this.index) {
			case 0:
				LocalizationFetcher.emitDispose();
				return;
			case 1:
				LocalizationFetcher.emitStop();
				return;
			case 2:
				SeldaTecStoreService.logInsertSuccess();
				return;
			// Any index from 3 up, or below 0, runs FileSyncScheduler's noOp method.
			default:
				FileSyncScheduler.noOp();
				return;
		}
	}
}
