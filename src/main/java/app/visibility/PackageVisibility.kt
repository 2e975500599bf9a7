package app.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.e1_2
import kotlin.reflect.jvm.internal.impl.descriptors.f1_2

object PackageVisibility : f1_2("package", false) {
    override val internalDisplayName: String
        get() = "public/*package*/"

    override fun normalize(): f1_2 {
        return e1_2.g_2
    }

    /**
     * Ranks above any private visibility and below every other one. The identity check makes
     * comparing with itself give 0.
     */
    override fun compareTo(visibility: f1_2): Int? {
        if (this === visibility) return 0
        return if (e1_2.isPrivate(visibility)) 1 else -1
    }
}
