package savedstate

import android.view.View

/**
 * Get the [SavedStateOwner] associated with this view, if one has been set
 * by [set]. This may be used by lower level methods
 * to provide a [SavedStateOwner] back up the tree for the view system.
 */
@JvmName("get")
public fun View.get(): SavedStateOwner? {
    // Walks from this view up through its parents; the nearest view holding an owner tag wins.
    return generateSequence(this, ParentFinder)
        .mapNotNull(SavedStateOwnerFinder).firstOrNull()
}

/**
 * Set the saved state registry owner associated with this subtree of Views.
 * This owner should be the closest containing LifecycleOwner (e.g. a Fragment or Activity)
 * and should be the sole provider of the [androidx.savedstate.SavedStateRegistry] of every LifecycleOwner
 * with a View that is part of this ViewTree.
 *
 * Calling this method with `null` will remove any previously-set saved state registry owner value.
 */
@JvmName("set")
public fun View.set(savedStateOwner: SavedStateOwner?) {
    // Null removes the tag, so lookups from this subtree fall through to ancestors.
    setTag(R.id.view_tree_saved_state_registry_owner, savedStateOwner)
}

private object ParentFinder : (View) -> View? {
    override fun invoke(view: View): View? {
        // A parent that is not a View ends the walk.
        return view.parent as? View
    }
}

private object SavedStateOwnerFinder : (View) -> SavedStateOwner? {
    override fun invoke(view: View): SavedStateOwner? {
        return view.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateOwner
    }
}
