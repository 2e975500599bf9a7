/*
 * application is lateinit: reading it before anything assigns it throws.
 */
package com.obvalia.utils.datastore

import android.app.Application

interface AppContextHolder {

    companion object {
        lateinit var application: Application
    }
}
