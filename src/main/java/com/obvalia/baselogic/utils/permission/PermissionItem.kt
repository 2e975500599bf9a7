/*
 * Holds a permission name and its tip text; PermissionManager collects these into the list it
 * passes to the tip dialog.
 */
package com.obvalia.baselogic.utils.permission

class PermissionItem {

    var name: String
    var tip: String

    constructor(name: String, tip: String) {
        this.name = name
        this.tip = tip
    }

}
