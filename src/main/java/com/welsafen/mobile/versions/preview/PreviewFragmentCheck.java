package com.welsafen.mobile.versions.preview;

/**
 * Implementations of this class can tell whether the given position
 * corresponds to the position of the preview currently displayed by the fragment.
 */
public interface PreviewFragmentCheck {
	/**
	 * Indicates whether the given position corresponds to the fragment's displayed item position. If so,
	 * the fragment should show the preview.
	 * 
	 * @param position - position to be checked
	 * @return - boolean meaning whether this fragment is currently displaying preview of item with given position
	 */
	public boolean isCurrentFragment(int position);
}
