/*
 * Declares a releasable source of emoji lists and ships a fixed table that pairs bracketed text
 * codes with drawable resources. The companion exposes that table as EmojiProvider.table, so
 * implementations and callers share one instance. observeEmojis is the single read method declared
 * on the interface. Inside the table, emojis fixes the display order and emojiByName indexes the
 * same entries by code.
 */
package chat.domain

import app.mvvm.Releasable
import com.hh.emo.R
import com.hh.emo.chat.module.chat.domain.EmojiDTO
import kotlinx.coroutines.flow.Flow

interface EmojiProvider: Releasable {

    companion object {
        /**
         * EmojiTable is an object, so every read of table returns the same instance.
         */
        val table = EmojiTable
    }

    /**
     * Each emission is a whole list of emojis, not a single item.
     */
    fun observeEmojis(): Flow<List<EmojiDTO>>

    /**
     * Being an object, the table is initialised once, on first access. Property initialisers run
     * in declaration order, so emojis is filled before emojiByName reads it. Moving the map above
     * the list would make the map read emojis before it is set.
     */
    object EmojiTable {

        // Each entry pairs a bracketed code with a drawable id, for example "[微笑]" with
        // R.drawable.emoji_weixiao. List order is the order consumers see.
        val emojis = listOf(
            EmojiDTO("[喜欢]", R.drawable.emoji_xihuan),
            EmojiDTO("[拜拜]", R.drawable.emoji_baibai),
            EmojiDTO("[悲伤]", R.drawable.emoji_beishang),
            EmojiDTO("[鄙视]", R.drawable.emoji_bishi),
            EmojiDTO("[闭嘴]", R.drawable.emoji_bizui),
            EmojiDTO("[馋嘴]", R.drawable.emoji_chanzui),
            EmojiDTO("[吃惊]", R.drawable.emoji_chijing),
            EmojiDTO("[哈欠]", R.drawable.emoji_haqian),
            EmojiDTO("[打脸]", R.drawable.emoji_dalian),
            EmojiDTO("[敲打]", R.drawable.emoji_qiaoda),
            EmojiDTO("[旺柴]", R.drawable.emoji_wangcai),
            EmojiDTO("[喵喵]", R.drawable.emoji_miaomiao),
            EmojiDTO("[感冒]", R.drawable.emoji_ganmao),
            EmojiDTO("[鼓掌]", R.drawable.emoji_guzhang),
            EmojiDTO("[哈哈]", R.drawable.emoji_haha),
            EmojiDTO("[害羞]", R.drawable.emoji_haixiu),
            EmojiDTO("[汗]", R.drawable.emoji_han),
            EmojiDTO("[微笑]", R.drawable.emoji_weixiao),
            EmojiDTO("[黑线]", R.drawable.emoji_heixian),
            EmojiDTO("[哼]", R.drawable.emoji_heng),
            EmojiDTO("[色]", R.drawable.emoji_se),
            EmojiDTO("[挤眼]", R.drawable.emoji_jiyan),
            EmojiDTO("[可爱]", R.drawable.emoji_keai),
            EmojiDTO("[可怜]", R.drawable.emoji_kelian),
            EmojiDTO("[酷]", R.drawable.emoji_ku),
            EmojiDTO("[困]", R.drawable.emoji_kun),
            EmojiDTO("[白眼]", R.drawable.emoji_baiyan),
            EmojiDTO("[大哭]", R.drawable.emoji_daku),
            EmojiDTO("[怒]", R.drawable.emoji_nu),
            EmojiDTO("[怒骂]", R.drawable.emoji_numa),
            EmojiDTO("[钱]", R.drawable.emoji_qian),
            EmojiDTO("[亲亲]", R.drawable.emoji_qinqin),
            EmojiDTO("[傻眼]", R.drawable.emoji_shayan),
            EmojiDTO("[生病]", R.drawable.emoji_shengbing),
            EmojiDTO("[草泥马]", R.drawable.emoji_caonima),
            EmojiDTO("[失望]", R.drawable.emoji_shiwang),
            EmojiDTO("[衰]", R.drawable.emoji_shuai),
            EmojiDTO("[睡]", R.drawable.emoji_shui),
            EmojiDTO("[思考]", R.drawable.emoji_sikao),
            EmojiDTO("[太开心]", R.drawable.emoji_taikaixin),
            EmojiDTO("[偷笑]", R.drawable.emoji_touxiao),
            EmojiDTO("[吐]", R.drawable.emoji_tu),
            EmojiDTO("[挖鼻]", R.drawable.emoji_wabi),
            EmojiDTO("[委屈]", R.drawable.emoji_weiqu),
            EmojiDTO("[笑哭]", R.drawable.emoji_xiaoku),
            EmojiDTO("[阴险]", R.drawable.emoji_yinxian),
            EmojiDTO("[疑问]", R.drawable.emoji_yiwen),
            EmojiDTO("[右哼哼]", R.drawable.emoji_youhengheng),
            EmojiDTO("[左哼哼]", R.drawable.emoji_zuohengheng),
            EmojiDTO("[互粉]", R.drawable.emoji_hufen),
            EmojiDTO("[晕]", R.drawable.emoji_yun),
            EmojiDTO("[抓狂]", R.drawable.emoji_zhuakuang),
            EmojiDTO("[呲牙]", R.drawable.emoji_ciya),
            EmojiDTO("[嘘]", R.drawable.emoji_xu),
            EmojiDTO("[给力]", R.drawable.emoji_geili),
            EmojiDTO("[肥皂]", R.drawable.emoji_feizao),
            EmojiDTO("[猪头]", R.drawable.emoji_zhutou),
            EmojiDTO("[神马]", R.drawable.emoji_shenma),
            EmojiDTO("[喜]", R.drawable.emoij_xi),
            EmojiDTO("[NO]", R.drawable.emoji_no),
            EmojiDTO("[good]", R.drawable.emoji_good),
            EmojiDTO("[爱你]", R.drawable.emoji_aini),
            EmojiDTO("[来]", R.drawable.emoji_lai),
            EmojiDTO("[ok]", R.drawable.emoji_ok),
            EmojiDTO("[拳头]", R.drawable.emoji_quantou),
            EmojiDTO("[弱]", R.drawable.emoji_ruo),
            EmojiDTO("[握手]", R.drawable.emoji_woshou),
            EmojiDTO("[耶]", R.drawable.emoji_ye),
            EmojiDTO("[赞]", R.drawable.emoji_zan),
            EmojiDTO("[作揖]", R.drawable.emoji_zuoyi),
            EmojiDTO("[心]", R.drawable.emoji_xin),
            EmojiDTO("[伤心]", R.drawable.emoji_shangxin),
            EmojiDTO("[蛋糕]", R.drawable.emoji_dangao),
            EmojiDTO("[飞机]", R.drawable.emoji_feiji),
            EmojiDTO("[干杯]", R.drawable.emoji_ganbei),
            EmojiDTO("[鲜花]", R.drawable.emoji_xianhua),
            EmojiDTO("[月亮]", R.drawable.emoji_yueliang),
            EmojiDTO("[太阳]", R.drawable.emoji_taiyang),
            EmojiDTO("[男孩儿]", R.drawable.emoji_nanhai),
            EmojiDTO("[女孩儿]", R.drawable.emoji_nvhai),
            EmojiDTO("[萌]", R.drawable.emoji_meng),
            EmojiDTO("[囧]", R.drawable.emoji_jiong),
            EmojiDTO("[最右]", R.drawable.emoji_zuiyou),
        )

        // LinkedHashMap keeps insertion order, so iterating the map matches emojis. Keys are
        // matched exactly and case-sensitively: "[ok]" is found, but "[OK]" is not. "[NO]" is a
        // separate key, so it does not collide with "[ok]".
        val emojiByName: LinkedHashMap<String, EmojiDTO> = LinkedHashMap<String, EmojiDTO>().apply {
            emojis.forEach {
                // On a duplicate name, put would overwrite the earlier value but keep its
                // position. The names in the current list are all distinct, so the map has one key
                // per entry.
                put(it.name, it)
            }
        }

    }

}
