/*
 * Holds a binary version, checks it against the fixed version 1.0.7 and decodes a version from a
 * stream header.
 */
package app.metadata

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion
import java.io.DataInputStream
import java.io.InputStream

class MetadataVersion(vararg numbers: Int) : BinaryVersion(*numbers) {
    fun isCompatibleWithCurrentCompilerVersion(): Boolean {
        return isCompatibleTo(INSTANCE);
    }

    companion object {
        @JvmField
        val INSTANCE = MetadataVersion(1, 0, 7);

        @JvmField
        val INVALID_VERSION = MetadataVersion();

        fun readFrom(stream: InputStream): MetadataVersion {
            val data = DataInputStream(stream)
            // Reads a count, then that many ints, so count 3 followed by 1, 0, 7 gives 1.0.7.
            return MetadataVersion(*((1..data.readInt()).map { data.readInt() }.toIntArray()))
        }
    }
}
