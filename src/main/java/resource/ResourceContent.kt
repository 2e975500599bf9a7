/*
 * Payload holder with a type string and one nullable slot for each media kind.
 */
package resource

class ResourceContent {

    var type: String = ""

    var audio: IdleState? = null

    var video: LoadingState? = null

    var image: ResourceLink? = null

    var pdf: EmptyState? = null

}
