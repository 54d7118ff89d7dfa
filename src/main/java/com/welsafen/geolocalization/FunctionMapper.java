/*
 * Implements a reactive Function that transforms each value by passing it, with a stored Kotlin
 * function, to one of ten static mapping helpers chosen by the index fixed at construction. The
 * helper's return value becomes the mapped result, so any null or exception it produces goes
 * straight back to the reactive chain.
 */
package com.welsafen.geolocalization;

import com.welsafen.mobile.filesync.FileSyncController;
import com.welsafen.mobile.filesync.notifications.SyncNotificationProvider;
import com.welsafen.mobile.filesync.policy.FileSyncPolicy;
import com.welsafen.mobile.filesync.utils.FileSyncHelper;
import com.welsafen.mobile.filesync.utils.SyncPathUtils;

import kotlin.jvm.functions.Function1;

import reactive.Function;

// Maps each value with the function through the static handler picked by index.
public final class FunctionMapper implements Function {
	public final int index;
	public final Function1 function;

	public FunctionMapper(int index, Function1 function) {
		this.index = index;
		this.function = function;
	}

	@Override
	public final Object apply(Object object) {
		// Indexes 0 to 3 use the localization fetchers, including the nested metadata switch for 2
		// and 3; 4 to 9 use the file sync helpers.
		switch (this.index) {
			case 0:
				return LocalizationFetcher.flatMapToSource(this.function, object);
			case 1:
				return LocalizationFetcher.mapToSource(this.function, object);
			case 2:
				return LocalizationFetcher.MetadataLocalizationSwitch.applyLocalization(this.function,
						object);
			case 3:
				return LocalizationFetcher.MetadataLocalizationSwitch.applyUnit(this.function, object);
			case 4:
				return FileSyncController.mapListResult(this.function, object);
			case 5:
				return SyncNotificationProvider.applyMapper(this.function, object);
			case 6:
				return SyncNotificationProvider.applyFlatMap(this.function, object);
			case 7:
				return FileSyncPolicy.applyCurrentFileMapper(this.function, object);
			case 8:
				return FileSyncHelper.invokeLogCancelMap(this.function, object);
			// Index 9 and every unmatched index map to a pending sync path.
			default:
				return SyncPathUtils.mapToPendingSyncPath(this.function, object);
		}
	}
}
