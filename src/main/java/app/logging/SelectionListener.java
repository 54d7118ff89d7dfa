/*
 * Callback that SelectionManager calls on each registered listener after its selection state
 * changes.
 */
package app.logging;

public interface SelectionListener {
	void onItemsCheckedChange();
}
