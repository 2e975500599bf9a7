package autofill

/**
 * The private constructor limits instances to the constants below; from maps raw values 0 to 4
 * back and throws on any other value.
 */
@Suppress("NON_PUBLIC_PRIMARY_CONSTRUCTOR_OF_INLINE_CLASS")
@kotlin.jvm.JvmInline
value class ContentDataType private constructor(val dataType: Int) {

    companion object {

        val None = ContentDataType(0)

        val Text = ContentDataType(1)

        val Toggle = ContentDataType(2)

        /**
         * List data type.
         */
        val List = ContentDataType(3)

        /**
         * Date data type.
         */
        val Date = ContentDataType(4)


        /** @param type A raw data type value.
         * @return The [ContentDataType] corresponding to the [Int] value given.
         * @throws IllegalArgumentException Throws if the [Int] value given does not have a
         * [ContentDataType] representation. */
        internal fun from(type: Int): ContentDataType =
            when (type) {
                // Each branch matches its own constant's value, so each raw number is written only
                // once.
                None.dataType -> None
                Text.dataType -> Text
                Toggle.dataType -> Toggle
                List.dataType -> List
                Date.dataType -> Date
                else -> throw IllegalArgumentException("Invalid autofill type value: $type")
            }
    }

}
