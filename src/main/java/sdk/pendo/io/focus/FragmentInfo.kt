package sdk.pendo.io.focus

/**
 * Holds information about a fragment.
 *
 * @property fragmentName The name of the fragment
 * @property fragmentLevel The level of the fragment
 * @property rootViewHashCode The hashCode of the fragment's root View
 */
internal data class FragmentInfo(
    val fragmentName: String,
    val fragmentLevel: Int,
    val rootViewHashCode: Int
)
