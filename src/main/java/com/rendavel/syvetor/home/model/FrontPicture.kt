/*
 * A serializable picture record with url and uri strings, both empty by default.
 */
package com.rendavel.syvetor.home.model

import java.io.Serializable

open class FrontPicture : Serializable {
    var url: String = ""
    var uri: String = ""
}
