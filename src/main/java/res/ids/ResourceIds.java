/*
 * Holds one integer identifier, assigned in a static initializer.
 */
package res.ids;

public final class ResourceIds {
	private ResourceIds() {}

	public static final int abc_vector_test;

	static {
		abc_vector_test = 2131230873;
	}
}
