/*
 * Startup task whose load step casts the context from JuniorHelper to Application and passes it to
 * KoomLauncher to start KOOM; any other context type makes the cast throw.
 */
package com.rendavel.app.common.init

import android.app.Application
import cn.cydevex.util.JuniorHelper
import com.rendavel.app.common.oom.KoomLauncher
import app.modules.ModuleLoader as StartupTask

/**
 * Launches KOOM with the application context.
 */
class KoomInitializer : StartupTask {
    override fun load() {
        val context = JuniorHelper.getContext() as Application
        KoomLauncher.launcherKOOM(context)
    }
}
