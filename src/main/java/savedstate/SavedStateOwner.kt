package savedstate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry

/**
 * A [LifecycleOwner] which also owns a
 * [SavedStateRegistry].
 *
 * @see SavedStateRegistry
 */
public interface SavedStateOwner : LifecycleOwner {

    /**
     * The [SavedStateRegistry] owned by this owner.
     */
    public val savedStateRegistry: SavedStateRegistry

    /**
     * Restated from LifecycleOwner and still abstract, so each owner supplies its own lifecycle.
     */
    override val lifecycle: Lifecycle
}
