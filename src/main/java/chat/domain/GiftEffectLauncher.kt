/*
 * Opens the giftEffect/main route, passing o.a.b() to Router.with and the gift's effectUrl under
 * the key "url". If either step yields null, nothing is forwarded.
 */
package chat.domain

import com.hh.emo.lib.res.chat.EmoGiftMessageDto
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.support.ktx.o

class GiftEffectLauncher {

    fun launch(gift: EmoGiftMessageDto) {
        o.a.b()?.let {
            Router
                .with(it)
                .hostAndPath("giftEffect/main")
                ?.putString(
                    key = "url",
                    value = gift.effectUrl,
                )
                ?.forward()
        }
    }

}
