/*
 * Implements the settings use case. On construction it measures the internal and external cache
 * directories in a coroutine and publishes the size in whole megabytes as both a number and text,
 * and the number feeds the large-cache flow. Deletion empties both directories, re-measures them
 * for the text and sets loading around the work. Logout and update checks delegate to services
 * fetched from ServiceManager. UI-control calls are delegated to uiUseCase, which release also
 * releases.
 */
package app.setting.domain

import android.content.Context
import app.mvvm.BaseUseCase
import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import app.service2.AppUpdateService
import app.service2.UserService
import com.hh.emo.R
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.b0_2
import com.xiaojinzi.support.ktx.h0_2
import com.xiaojinzi.support.ktx.j0_2
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.r_2
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingUseCaseImpl(
    private val uiUseCase: UiController = UiControllerImpl(),
) : BaseUseCase(), UiController by uiUseCase, SettingUseCase {

    override val cacheSizeText = h0_2.a("0.0 MB", false) as b0_2<String>

    override val cacheSizeState = h0_2.a(0, false) as b0_2<Int>

    override val cacheLargeState = CacheLargeMappedFlow(cacheSizeState)

    override val loadingState2 = ThresholdFlow(cacheSizeState)

    init {
        scope.launch(r_2()) {
            // Integer division truncates: 5,767,168 bytes / 1024 / 1024 gives 5 (5.5 MB), so
            // cacheLargeState emits false until the cache reaches 6 MB.
            val sizeMb = getCacheFolderSize() / (1024L) / (1024L)
            cacheSizeState.value = sizeMb.toInt()
            cacheSizeText.value =
                "$sizeMb MB"
        }
    }

    /**
     * Sums every top-level entry of both cache directories through getFileSize. A null directory
     * or a null listing adds zero.
     */
    private suspend fun getCacheFolderSize(): Long {
        var cacheFolderSize = 0L
        val cacheFolder = n_2.c().cacheDir
        if (cacheFolder != null) {
            for (file: File in cacheFolder.listFiles() ?: emptyArray()) {
                cacheFolderSize += getFileSize(file)
            }
        }
        val externalCacheFolder = n_2.c().externalCacheDir
        if (externalCacheFolder != null) {
            for (file: File in externalCacheFolder.listFiles() ?: emptyArray()) {
                cacheFolderSize += getFileSize(file)
            }
        }
        return cacheFolderSize
    }

    /**
     * Runs on Dispatchers.IO and recurses. A directory counts its own length plus the sizes of all
     * its children. A directory whose listing is null returns only its own length.
     */
    suspend fun getFileSize(file: File): Long {
        return withContext(Dispatchers.IO) {
            if (file.isFile) {
                file.length()
            } else {
                var size = 0L
                val list = file.listFiles()
                if (list != null) {
                    for (child: File in list) {
                        size += getFileSize(child)
                    }
                } else {
                    return@withContext file.length()
                }
                file.length() + size
            }
        }
    }

    override fun logout(context: Context) {
        scope.launch(r_2()) {
            ServiceManager.requiredGet(UserService::class.java).logoutLogic("setting")
        }
    }

    override fun checkUpdate(context: Context) {
        scope.launch(r_2()) {
            val result = ServiceManager.requiredGet(AppUpdateService::class.java).getNewVersionInfo()
            // A null result only shows a tip. Otherwise the version info is passed to the
            // home/appUpdate route as the "data" Parcelable.
            if (result == null) {
                showToastRes(R.string.res_str_tip71)
            } else {
                Router.with(context)
                    .hostAndPath("home/appUpdate")
                    .putParcelable("data", result)
                    .forward()
            }
        }
    }

    override fun deleteCache(context: Context) {
        scope.launch(r_2()) {
            setLoading(true)

            j0_2.b {
                val cacheFolder = n_2.c().cacheDir
                if (cacheFolder != null) {
                    for (file: File in cacheFolder.listFiles() ?: emptyArray()) {
                        file.deleteRecursively()
                    }
                }
                val externalCacheFolder = n_2.c().externalCacheDir
                if (externalCacheFolder != null) {
                    for (file: File in externalCacheFolder.listFiles() ?: emptyArray()) {
                        file.deleteRecursively()
                    }
                }
            }

            // Re-measures after deletion, so entries that could not be deleted are still counted.
            cacheSizeText.value =
                "${getCacheFolderSize() / (1024L) / (1024L)} MB"
        }.invokeOnCompletion {
            setLoading(false)
        }
    }

    /**
     * Calls the base release before releasing the delegated uiUseCase.
     */
    override fun release() {
        super.release()
        uiUseCase.release()
    }

}
