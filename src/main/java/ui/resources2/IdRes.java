/*
 * Re-exposes the value of R.id.progress_bar as one constant; not instantiable.
 */
package ui.resources2;

public final class IdRes {
	public static final int resourceId = R.id.progress_bar;

	private IdRes(){}
}
