package sayhello.voice

import android.content.Context

import com.hh.emo.R
import com.hh.emo.lib.res.user.SayHelloVoiceDto

import app.mvvm.Releasable

import mq.g_2

interface SayHelloVoiceUseCase : Releasable {

    fun getPageState(): g_2<SayHelloPage>

    fun getGreeting(): g_2<String>

    fun getHint() : g_2<String>

    /**
     * The only suspending member, so callers need a coroutine.
     */
    suspend fun doOnRecord()

    fun getSayHelloVoices(): g_2<List<SayHelloVoiceDto>>

    fun playRecord()

    fun stopPlayback()

    fun finishEdit()

    fun sendVoice(context: Context, biometricToken: String)

    fun deleteRecord()

    fun getRecordCount() : g_2<Int>

    fun startRecord()

    fun cancelRecord()

    fun resetRecord()

    fun checkPermission(context: Context)

    companion object Constants{

        // Twelve description string ids in fixed order; any index used against this list must fall
        // in 0 to 11.
        val descriptionIds = listOf(
            R.string.res_str_desc10000,
            R.string.res_str_desc10001,
            R.string.res_str_desc10002,
            R.string.res_str_desc10003,
            R.string.res_str_desc10004,
            R.string.res_str_desc10005,
            R.string.res_str_desc10006,
            R.string.res_str_desc10007,
            R.string.res_str_desc10008,
            R.string.res_str_desc10009,
            R.string.res_str_desc10010,
            R.string.res_str_desc10011,
        )
    }
}
