/*
 * Holds one frame's texture and MVP matrices, with equality, hashing and text built from array
 * contents rather than array references.
 */
package control

data class RenderFrameData(
    var texMatrix: FloatArray,
    var mvpMatrix: FloatArray
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match means a subclass instance never equals this one.
        if (javaClass != other?.javaClass) return false

        other as RenderFrameData

        if (!texMatrix.contentEquals(other.texMatrix)) return false
        if (!mvpMatrix.contentEquals(other.mvpMatrix)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = texMatrix.contentHashCode()
        // Combining both content hashes keeps hashCode consistent with the content-based equals.
        result = 31 * result + mvpMatrix.contentHashCode()
        return result
    }

    // Keeps the original FURenderFrameData label in the text form
    override fun toString(): String {
        return "FURenderFrameData(texMatrix=" + texMatrix.contentToString() + ", mvpMatrix=" + mvpMatrix.contentToString() + ")"
    }
}
