/*
 * Names and locates cached video files. generate delegates to an MD5-based name generator, and
 * getCachedFile joins that name with the directory recorded by getCacheDir.
 */
package com.obvalia.baselogic.utils

import android.content.Context
import cn.cydevex.player.VideoPlayerUtils
import com.danikula.videocache.file.FileNameGenerator
import com.danikula.videocache.file.Md5FileNameGenerator
import java.io.File

object VideoCacheFiles : FileNameGenerator {

    private val fileNameGenerator = Md5FileNameGenerator()
    private var fileCachePath: File? = null

    override fun generate(url: String?): String {
        return fileNameGenerator.generate(url)
    }

    fun getCacheDir(context: Context): File {
        val path = VideoPlayerUtils.getVideoCacheDir(context)
        fileCachePath = path
        return path!!
    }

    /**
     * Returns null until getCacheDir has run once, since only that call sets fileCachePath. The
     * returned File may not exist yet.
     */
    fun getCachedFile(url: String?): File? {
        if (fileCachePath == null) {
            return null
        }
        val fileName = generate(url)
        return File(fileCachePath, fileName)
    }
}
