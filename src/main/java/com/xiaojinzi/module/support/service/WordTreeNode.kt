/*
 * Trie node: isEnd marks a finished word, and map holds child nodes by character.
 */
package com.xiaojinzi.module.support.service

import androidx.annotation.Keep
import java.util.HashMap

@Keep
data class WordTreeNode(
    var isEnd: Boolean,
    val map: HashMap<Char, WordTreeNode>
) {
}
