package app.ui.common

import app.emo.compose.toEmoState
import com.hh.emo.base.view.compose.EmoStateVo
import com.hh.emo.lib.res.main.StateDto

// Converts each paged state into its view object
fun dataListMapper(): suspend (StateDto) -> EmoStateVo = { stateDto ->
    toEmoState(stateDto)
}
