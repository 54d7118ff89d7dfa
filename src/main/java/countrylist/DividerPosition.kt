/*
 * Marks a row's place in its group; only TOP and MIDDLE show a divider.
 */
package countrylist

enum class DividerPosition(val dividerVisible: Boolean) {
	TOP(true),
	MIDDLE(true),
	BOTTOM(false),
	SINGLE(false)
}
