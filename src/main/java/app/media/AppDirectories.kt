/*
 * Builds the app's media folders as path strings ending in a slash and creates them on disk before
 * returning, so callers can write into them straight away. Most getters sit under the base folder
 * from getSDPath, which tries the external files dir, then the internal filesDir, then /data/data.
 * audioWorkDir, picWorkDir and speakingAudioRecordDir instead read getExternalFilesDir directly.
 */
package app.media

import android.content.Context
import android.os.Environment
import cn.rendavel.util.AppContextHolder
import java.io.File

object AppDirectories {

    /**
     * get SDPath
     *
     * @param context 上下文
     * @return String
     */
    private fun getSDPath(context: Context?): String {
        // External storage is used only when it is mounted and a context is available; otherwise
        // path stays null and the fallbacks below apply.
        val sDCardExit = Environment.getExternalStorageState() ==
                Environment.MEDIA_MOUNTED
        val path = if (sDCardExit && context != null) {
            context.getExternalFilesDir(null)
        } else null
        val sdDir: File
        when {
            path != null -> sdDir = path
            context != null -> sdDir = context.filesDir ?: File("/data/data")
            else -> sdDir = File("/data/data")
        }
        // The trailing slash lets callers append subfolder names such as "cache/" directly.
        val sdcardPath = sdDir.absolutePath + "/SyveTor/"
        val file = File(sdcardPath)
        if (!file.exists()) {
            // mkdirs also creates any missing parent folders.
            file.mkdirs()
        }
        return sdcardPath
    }

    /**
     * 音频录制存放的位置
     */
    fun audioRecordDir(context: Context?): String {
        // This uses getSDPath, so it falls back when the context or external dir is null.
        val appDir = getSDPath(context)
        val audiodir = appDir + "audiorecord/"
        val file = File(audiodir)
        if (!file.exists()) {
            file.mkdirs()
        }
        return audiodir
    }

    /**
     * 我的音频
     */
    fun audioWorkDir(context: Context?): String {
        // Unlike the getSDPath-based getters, this reads the external files dir directly, with no
        // internal-storage fallback.
        val appDir = context?.getExternalFilesDir(null)?.absolutePath + "/SyveTor/"
        val audiodir = appDir + "myaudio/"
        val file = File(audiodir)
        if (!file.exists()) {
            file.mkdirs()
        }
        return audiodir
    }

    /**
     * 缓存目录
     */
    fun cacheDir(context: Context?): String {
        val audiodir = getSDPath(context) + "cache/"
        val file = File(audiodir)
        if (!file.exists()) {
            file.mkdirs()
        }
        return audiodir
    }

    /**
     * 下载目录
     */
    fun downloadDir(context: Context?): String {
        val audiodir = getSDPath(context) + "download/"
        val file = File(audiodir)
        if (!file.exists()) {
            file.mkdirs()
        }
        return audiodir
    }

    /**
     * 我的音频文件夹如果文件不存在新建文件夹
     */
    fun myAudioDirFile() {
        // Uses the app-wide context from AppContextHolder, so it needs no caller-supplied context;
        // audioWorkDir already makes the folder.
        val file = File(audioWorkDir(AppContextHolder.getContext()))
        if (!file.exists()) {
            file.mkdirs()
        }
    }

    /**
     * 我的作品图片文件夹
     */
    fun picWorkDir(context: Context?): String {
        val appDir = context?.getExternalFilesDir(null)?.absolutePath + "/SyveTor/"
        // Resolves to the same "pic/" folder as pictureDir whenever getSDPath picks the external
        // files dir.
        val picdir = appDir + "pic/"
        val file = File(picdir)
        if (!file.exists()) {
            file.mkdirs()
        }
        return picdir
    }

    fun pictureDir(context: Context?): String {
        val audiodir = getSDPath(context) + "pic/"
        val file = File(audiodir)
        if (!file.exists()) {
            file.mkdirs()
        }
        return audiodir
    }

    fun speakingAudioRecordDir(context: Context?): String {
        val appDir = context?.getExternalFilesDir(null)?.absolutePath + "/SyveTor/"
        val audiodir = appDir + "speakingAudio/"
        val file = File(audiodir)
        if (!file.exists()) {
            file.mkdirs()
        }
        return audiodir
    }


    fun videoDir(context: Context?): String {
        val audiodir = getSDPath(context) + "video/"
        val file = File(audiodir)
        if (!file.exists()) {
            file.mkdirs()
        }
        return audiodir
    }

    /**
     * 录音文件所在的文件夹
     *
     */
    fun voiceDir(context: Context?): String {
        val audiodir = getSDPath(context) + "voice/"
        val file = File(audiodir)
        if (!file.exists()) {
            file.mkdirs()
        }
        return audiodir
    }

    /**
     * 我的录音文件夹如果文件不存在新建文件夹
     */
    fun voiceDirFile() {
        // Same pattern as myAudioDirFile, applied to the voice folder under the getSDPath base.
        val file = File(voiceDir(AppContextHolder.getContext()))
        if (!file.exists()) {
            file.mkdirs()
        }
    }

}
