/*
 * Data class wrapping one mutable item count, compared and copied by that value.
 */
package mrd

data class MrdItemCount(var itemCount: Int)
