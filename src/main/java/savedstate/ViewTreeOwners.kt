package savedstate

import android.view.View

import androidx.core.viewtree.getParentOrViewTreeDisjointParent

import annotation.Marker

/**
 * Walks up the view tree and returns the first [SavedStateRegistryOwner] set on a view, or null.
 */
@Marker
public fun View.get(): SavedStateRegistryOwner? {
    var vg: View? = this
    while (vg != null) {
        val tag = vg.getTag(ViewTreeTags.view_tree_saved_state_registry_owner)
        val owner = tag as? SavedStateRegistryOwner
        if (owner != null) {
            return owner
        }
        // When a view has no regular parent, the walk moves to its disjoint parent, so an owner
        // set on an enclosing tree is still found.
        vg = vg.getParentOrViewTreeDisjointParent() as? View?
    }
    return null
}

/**
 * Set the [SavedStateRegistryOwner].
 */
@Marker
public fun View.set(owner: SavedStateRegistryOwner?) {
    // Passing null clears the tag, so get() continues on to the ancestors.
    setTag(ViewTreeTags.view_tree_saved_state_registry_owner, owner)
}
