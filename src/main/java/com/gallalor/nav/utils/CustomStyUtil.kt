/*
 * Copies a style file bundled in the app assets into the app's internal cache directory on the IO
 * dispatcher, then passes the copied file's path to the callback on the main thread. Each call
 * rewrites the cached file; a failed copy is dropped without a callback.
 */
package com.gallalor.nav.utils

import android.app.Activity
import com.blankj.utilcode.util.PathUtils
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext

object CustomStyUtil {
    /**
     * The scope lives as long as this object, independent of the activity passed in.
     */
    private val jobScope = MainScope() + Job()
    private val file =
        File(PathUtils.getInternalAppCachePath() + File.separator + "26e9ebfa31bb3215f0497881c842bdf9.sty")

    fun getFilePath(activity: Activity, callback: (String) -> Unit) {
        jobScope.launch {
            try {
                // 将 assets 中的样式文件复制到缓存目录
                withContext(Dispatchers.IO) {
                    // The callback runs only after this copy finishes and both streams are
                    // closed, so the path it receives points to a complete file.
                    activity.assets.open("26e9ebfa31bb3215f0497881c842bdf9.sty")
                        .use { input -> FileOutputStream(file).use { input.copyTo(it) } }
                }
                withContext(Dispatchers.Main) {
                    callback(file.path)
                }
            } catch (e: Throwable) {
            }
        }

    }
}
