/*
 * Keeps the set of checked ItemDetails with a selection-mode flag, a modal single-selection flag
 * and the log event that first started selection mode. Mutating calls update that state and then
 * notify registered listeners. invalidateSelectionMode and onBackPressed either keep selection
 * mode or log a close through the CloseLogger resolved from Koin, then call resetCheckedStates to
 * clear everything.
 */
package app.logging;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.koin.java.KoinJavaComponent;

public final class SelectionManager {
	private final ArrayList<SelectionListener> listeners = new ArrayList<SelectionListener>();
	private final CloseLogger analyticsController;
	private final HashSet<ItemDetails> selected = new HashSet<ItemDetails>();
	private boolean singleSelectedForModal = false;
	private boolean inSelectionMode = false;
	private String selectionStartedWith;
	
	
	public SelectionManager() {
		// Resolved from Koin's global context at construction, so a CloseLogger definition must be
		// loaded before this object is created.
		analyticsController = KoinJavaComponent.get(CloseLogger.class);
	}
	
	private void notifyListeners() {
		// Walks the list backwards so a listener that unregisters itself inside its callback does
		// not shift the entries not yet visited.
		for (int i = listeners.size() - 1; i >= 0; i--) {
			listeners.get(i).onItemsCheckedChange();
		}
	}
	
	private void setSelectionStartedWithIfNotSetBefore(String logEvent) {
		if (selectionStartedWith == null) {
			selectionStartedWith = logEvent;
		}
	}

	public void changeSelection(ItemDetails itemDetails) {
		// Toggles the item; membership follows ItemDetails equals and hashCode, and listeners are
		// notified in both branches.
		if (selected.contains(itemDetails))
			selected.remove(itemDetails);
		else
			selected.add(itemDetails);
		notifyListeners();
	}
	
	public ArrayList<ItemDetails> get() {
		// Returns a fresh list in HashSet iteration order, not the order the items were checked;
		// editing it leaves the selection unchanged.
		return new ArrayList<>(selected);
	}
	
	public <T> List<T> getAs() {
		// Unchecked cast of that copy: a wrong T surfaces only when an element is read as T.
		return (List<T>)get();
	}
	
	public String getSelectionStartedWith() {
		return selectionStartedWith;
	}
	
	public void invalidateSelectionMode(String logEvent) {
		if (isAnyItemSelected()) {
			setInSelectionMode(logEvent);
		} else {
			// The selection is empty on this branch, so get() passes an empty list to logClose.
			analyticsController.logClose(logEvent, get());
			resetCheckedStates();
		}
	}
	
	public boolean isAnyItemSelected() {
		return !selected.isEmpty();
	}
	
	public boolean isInSelectionMode() {
		return inSelectionMode;
	}
	
	public boolean isSelected(ItemDetails itemDetails) {
		return selected.contains(itemDetails);
	}
	
	public boolean isSingleSelectedForModal() {
		return singleSelectedForModal;
	}
	
	public boolean onBackPressed() {
		// Back is also consumed in selection mode with nothing checked; after logging and
		// resetting, true reports it was handled.
		if (isAnyItemSelected() || isInSelectionMode()) {
			analyticsController.logCloseWithBack(get());
			resetCheckedStates();
			return true;
		}
		return false;
	}
	
	public void registerListener(SelectionListener selectionListener) {
		listeners.add(selectionListener);
	}
	
	public void resetCheckedStates() {
		selected.clear();
		inSelectionMode = false;
		singleSelectedForModal = false;
		// Cleared so that the next setInSelectionMode records a new start event.
		selectionStartedWith = null;
		notifyListeners();
	}
	
	public void restoreSelected(Collection<ItemDetails> selectedItems) {
		selected.clear();
		selected.addAll(selectedItems);
		// An empty collection clears the selection but leaves inSelectionMode as it was.
		if (!selected.isEmpty()){
			inSelectionMode = true;
		}
		notifyListeners();
	}
	
	public void select(Collection<ItemDetails> itemsDetails) {
		selected.addAll(itemsDetails);
		notifyListeners();
	}
	
	public void setInSelectionMode(String logEvent) {
		setSelectionStartedWithIfNotSetBefore(logEvent);
		inSelectionMode = true;
		notifyListeners();
	}
	
	public void setSingleSelectedForModal(boolean singleSelected) {
		singleSelectedForModal = singleSelected;
		notifyListeners();
	}
	
	public void unregisterListener(SelectionListener selectionListener) {
		listeners.remove(selectionListener);
	}
	
	public void unselect(Collection<ItemDetails> UnselectedItems) {
		selected.removeAll(UnselectedItems);
		notifyListeners();
	}
	
	/**
	 * 選択済のアイテムをうち、引数のitemsDetailsに存在しないアイテムをselectedから削除する。
	 */
	public void unselectAbsentItems(List<ItemDetails> itemsDetails) {
		boolean changed = false;
		Iterator<ItemDetails> iter = selected.iterator();
		if (selected.isEmpty()) {
			return;
		}
		while (iter.hasNext()) {
			ItemDetails detail = iter.next();
			// List.contains is a linear scan, so the cost grows with the selected count times the
			// list length.
			if (!itemsDetails.contains(detail)) {
				// Removing through the iterator avoids ConcurrentModificationException on the set.
				iter.remove();
				changed = true;
			}
		}
		if (changed) {
			notifyListeners();
		}
	}
}
