/*
 * Open base type carrying a resource's url and uri strings for subclasses to extend.
 */
package resource

open class ResourceLink {

    var url: String = ""

    var uri: String = ""

}
