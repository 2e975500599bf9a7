/*
 * Bundles a main animation with lists of sub-animation and prop bundles, and compares or
 * deep-copies them as one unit through the isEqual and clone overrides.
 */
package control

import annotation.PublicApi

class CompositeAnimationData @PublicApi @JvmOverloads constructor(
    animation: ControlBundle,
    name: String = animation.getName(),
    val subAnimations: ArrayList<ControlBundle> = arrayListOf(),
    val subProps: ArrayList<ControlBundle> = arrayListOf(),
): AnimationData(animation, name) {
    override fun isEqual(data: AnimationData): Boolean {
        if (data !is CompositeAnimationData) return false
        // Main bundles must match by path and name; in each list, every path here must appear
        // among the other's paths, so order and duplicates are ignored.
        return (animation.getPath() == data.animation.getPath() && animation.getName() == data.animation.getName()
                && data.subAnimations.map { it.getPath() }.toSet().let { otherAnimationsPath ->
                    subAnimations.all { it.getPath() in otherAnimationsPath }
                } && data.subProps.map { it.getPath() }.toSet().let { otherPropsPath ->
                    subProps.all { it.getPath() in otherPropsPath }
                })
    }

    override fun clone(): CompositeAnimationData {
        // Passing name explicitly keeps a custom name, and each bundle is cloned into the new
        // lists.
        return CompositeAnimationData(animation.clone(), name).apply {
            this@CompositeAnimationData.subAnimations.map { it.clone() }.let(this.subAnimations::addAll)
            this@CompositeAnimationData.subProps.map { it.clone() }.let(this.subProps::addAll)
        }
    }
}
