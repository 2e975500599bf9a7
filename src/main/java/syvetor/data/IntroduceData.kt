/*
 * Immutable intro entry whose fields all default to empty strings.
 */
package syvetor.data

data class IntroduceData(
    val icon:String="",
    val title:String="",
    val url:String="",
    val version:String="",
)
