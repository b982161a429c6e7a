/*
 * Serves the fixed emoji table as a flow: dataSource is built once per instance by h0_2.a from
 * EmojiProvider.table.emojis, and observeEmojis returns it unchanged.
 */
package chat.domain

import app.mvvm.BaseUseCase
import com.hh.emo.chat.module.chat.domain.EmojiDTO
import com.xiaojinzi.support.ktx.b0_2
import com.xiaojinzi.support.ktx.h0_2
import kotlinx.coroutines.flow.Flow

class EmojiProviderImpl: BaseUseCase(),
    EmojiProvider {

    // 数据源
    private val dataSource = h0_2.a(EmojiProvider.table.emojis, false) as b0_2<List<EmojiDTO>>

    override fun observeEmojis(): Flow<List<EmojiDTO>> {
        return dataSource
    }

}
