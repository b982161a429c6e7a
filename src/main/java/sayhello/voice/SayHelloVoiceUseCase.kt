/*
 * Defines the greeting voice use case, where flows publish the current SayHelloPage, formatted
 * times, the voice list and a tip Int, and the click and navigation methods drive them.
 * loadVoiceInitData is the only suspending member. Being Releasable, it is meant to be released by
 * its owner.
 */
package sayhello.voice

import android.content.Context

import com.hh.emo.R
import com.hh.emo.lib.res.user.SayHelloVoiceDto

import app.mvvm.Releasable

import kotlinx.coroutines.flow.Flow

interface SayHelloVoiceUseCase : Releasable {

    val uiStateObservableDTO: Flow<SayHelloPage>

    val currentPositionFormatTimeObservableDTO: Flow<String>

    val recordFormatTimeObservableDTO: Flow<String?>

    suspend fun loadVoiceInitData()

    val voiceListObservableDTO: Flow<List<SayHelloVoiceDto>?>

    fun onListenClick()

    fun randomTipContent()

    fun onSaveClick()

    fun toEditVoice(context: Context, uid: String)

    fun deleteCurrentRecord()

    val tipContentObservableDTO: Flow<Int>

    fun onRecordClick()

    fun onCloseVoiceDialog()

    fun onRetryRecordClick()

    fun toAddNewVoiceMessage(context: Context)

    companion object Constants{

        // Twelve string resource ids in a fixed order, from res_str_desc10000 to
        // res_str_desc10011.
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
