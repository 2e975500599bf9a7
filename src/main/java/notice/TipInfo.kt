/*
 * Mutable holder pairing a title with its tip text.
 */
package notice

class TipInfo(var title:String, var tip:String) {
}
