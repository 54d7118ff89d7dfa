/*
 * Holds one int identifier, set in a static initializer; not instantiable.
 */
package ui.resources2;

public final class LayoutRes {
	public static final int resourceId;

	static {
		resourceId = 2130903043;
	}

	private LayoutRes(){}
}
