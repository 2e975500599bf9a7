package app.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.e1_2
import kotlin.reflect.jvm.internal.impl.descriptors.f1_2

object ProtectedAndPackageVisibility : f1_2("protected_and_package", true) {
    override val internalDisplayName: String
        get() = "protected/*protected and package*/"

    override fun normalize(): f1_2 {
        return e1_2.g_2
    }

    override fun compareTo(visibility: f1_2): Int? {
        if (this == visibility) return 0
        // A null result means e1_2.b_2 has no ordering against this visibility, so callers must
        // handle null. Private visibilities rank below, and all others rank above.
        return if (visibility === e1_2.b_2) {
            null
        } else if (e1_2.isPrivate(visibility)) 1 else -1
    }
}
