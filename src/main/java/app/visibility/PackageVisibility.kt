package app.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

object PackageVisibility : Visibility("package", false) {
    override val internalDisplayName: String
        get() = "public/*package*/"

    override fun normalize(): Visibility {
        return Visibilities.Protected
    }

    /**
     * Identity gives 0, private ranks below (1), and everything else ranks above (-1), so this
     * never returns null.
     */
    override fun compareTo(visibility: Visibility): Int? {
        if (this === visibility) return 0
        return if (Visibilities.isPrivate(visibility)) 1 else -1
    }
}
