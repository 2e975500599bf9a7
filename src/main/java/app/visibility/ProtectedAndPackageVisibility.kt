package app.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

object ProtectedAndPackageVisibility : Visibility("protected_and_package", true) {
    override val internalDisplayName: String
        get() = "protected/*protected and package*/"

    override fun normalize(): Visibility {
        return Visibilities.Protected
    }

    override fun compareTo(visibility: Visibility): Int? {
        if (this == visibility) return 0
        // A null result means Visibilities.Internal has no ordering against this visibility, so
        // callers must handle null. Private visibilities rank below, and all others rank above.
        return if (visibility === Visibilities.Internal) {
            null
        } else if (Visibilities.isPrivate(visibility)) 1 else -1
    }
}
