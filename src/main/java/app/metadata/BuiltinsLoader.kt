/*
 * Reads a builtins metadata stream by taking its version header and then, only when that version
 * is compatible, a protobuf package fragment, closing the stream afterwards.
 */
@file:JvmName("BuiltinsLoader")

package app.metadata

import java.io.InputStream
import kotlin.Pair
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsProtoBuf
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite

fun InputStream.readBuiltinsPackageFragment(): Pair<ProtoBuf.PackageFragment?, MetadataVersion> {
    use { stream ->
        val version = MetadataVersion.Companion.readFrom(stream)

        val packageFragment =
            if (version.isCompatibleWithCurrentCompilerVersion()) {
                // Builtins extensions are registered first so their fields are parsed as
                // extensions; the stream is already past the version header.
                val registry = ExtensionRegistryLite.newInstance()
                BuiltInsProtoBuf.registerAllExtensions(registry)
                ProtoBuf.PackageFragment.parseFrom(stream, registry)
            } else null
        return Pair(packageFragment, version)
    }
}
