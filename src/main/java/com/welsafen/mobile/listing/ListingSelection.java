/*
 * Static helpers that connect a file listing's clicks and select-all actions to a
 * SelectionManager. A long press toggles the pressed row and refreshes selection mode; a tap
 * toggles the row while in selection mode, or otherwise hands it to the caller's
 * FileRowClickListener. Click-driven selection changes check the network first, and when it is
 * unavailable they log a close event and reset the checked states instead. The select-all variants
 * collect the rows a SelectionFilter accepts and pass them to the coordinator in one call.
 */
package com.welsafen.mobile.listing;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.browser.adapter.FileBrowserAdapter;
import app.browser.adapter.ItemClickListener;
import app.logging.SelectionManager;
import com.welsafen.analytics.UiElement;
import com.welsafen.analytics.events.FileFolderActionEvents;
import com.welsafen.analytics.events.SearchEvents;
import com.welsafen.commons.models.jaldanex.JaldaNex;
import com.welsafen.mobile.common.ui.listing.FileListingAdapter;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.utils.NetworkUtils;

import java.util.ArrayList;

public final class ListingSelection {

	public interface FileRowClickListener {
		void proceed(FileRow fileRow);
	}

	public interface SelectionFilter {
		boolean canSelect(FileRow fileRow);
	}

	public static void setup(
			@NonNull RecyclerView rv,
			@NonNull Context context,
			@NonNull SelectionManager selectionCoordinator,
			@NonNull FileListingAdapter adapter,
			@NonNull FileRowClickListener proceedWithFileRowClick) {
		// The delegate closes over rv, context and the coordinator, so all of them must outlive
		// the adapter's use of it.
		adapter.setItemClickDelegate(new ItemClickListener() {
			@Override
			public void itemLongPressed(int position) {
				if (NetworkUtils.validateNetworkWithDefaultMessage(context, rv)) {
					// The row is toggled first and selection mode is re-evaluated afterwards,
					// tagged with the long-click source.
					selectionCoordinator.changeSelection(adapter.getItem(position));
					selectionCoordinator.invalidateSelectionMode(UiElement.LONG_CLICK.getValue());
				} else {
					FileFolderActionEvents.closeFileFolderAction(
							UiElement.NO_NETWORK_CONNECTIVITY.getValue(),
							selectionCoordinator.getAs()).log();
					selectionCoordinator.resetCheckedStates();
				}
			}

			@Override
			public void itemClicked(int position) {
				FileRow fileRow = adapter.getData().get(position);
				// The open event is logged for every tap, including taps that only toggle
				// selection.
				SearchEvents.itemOpen(fileRow.getMimeType()).log();
				boolean isUniversalPreview = FileListingAdapter.ViewType.UNIVERSAL_PREVIEW == adapter.getDirectoryViewType();
				// Shortcut rows shown in the universal preview view type cannot be toggled.
				boolean isUP = fileRow.isShortcut() && isUniversalPreview;
				if (selectionCoordinator.isInSelectionMode()) {
					// Taps on disabled rows or such shortcuts do nothing while in selection mode.
					if (!fileRow.isFileDisabled() && !isUP) {
						if (NetworkUtils.validateNetworkWithDefaultMessage(context, rv)) {
							selectionCoordinator.changeSelection(fileRow);
						} else {
							FileFolderActionEvents.closeFileFolderAction(
									UiElement.NO_NETWORK_CONNECTIVITY.getValue(),
									selectionCoordinator.getAs()).log();
							selectionCoordinator.resetCheckedStates();
						}
					}
				} else {
					// Outside selection mode every tapped row reaches the caller, disabled rows
					// and shortcuts included.
					proceedWithFileRowClick.proceed(fileRow);
				}
			}
		});
	}

	public static void onSelectAll(
			@NonNull SelectionManager selectionCoordinator,
			@Nullable FileListingAdapter adapter,
			@NonNull SelectionFilter selectionFilter,
			@NonNull Fragment fragment
	) {
		if (NetworkUtils.validateNetworkWithDefaultContainerMessage(fragment)) {
			// The network is checked before this null guard, so the message can appear even when
			// no adapter exists.
			if (adapter == null) return;
			final var fileRows = new ArrayList<FileRow>();

			// A row is kept only when the filter accepts it and its id is zero or more; a row with
			// id -1 is never selected.
			for (var row : adapter.getData()) if ((selectionFilter.canSelect(row))&&(row.getId()>-1)) fileRows.add(row);

			// Selection mode is entered with the "selectAll" source even when no row passed the
			// filter.
			selectionCoordinator.setInSelectionMode("selectAll");
			selectionCoordinator.select(new ArrayList<>(fileRows));
		}
	}

	/**
	 * Same flow for a FileBrowserAdapter, but with no null guard and no id check, so every row the
	 * filter accepts is selected.
	 */
	public static void onSelectAll(
			@NonNull Context context,
			@NonNull SelectionManager selectionCoordinator,
			@NonNull FileBrowserAdapter<FileRow, JaldaNex> adapter,
			@NonNull SelectionFilter selectionFilter,
			@NonNull View anchor) {
		if (NetworkUtils.validateNetworkWithDefaultContainerMessage(context, anchor)) {
			final var fileRows = new ArrayList<FileRow>();

			for (var row : adapter.getData()) if (selectionFilter.canSelect(row)) fileRows.add(row);

			selectionCoordinator.setInSelectionMode("selectAll");
			selectionCoordinator.select(new ArrayList<>(fileRows));
		}
	}
}
