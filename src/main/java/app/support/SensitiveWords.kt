package app.support

import com.xiaojinzi.module.support.service.WordTreeNode
import java.util.HashMap

/**
 * The loaded sensitive words as a trie: [root] maps each word's first character to its node; null
 * until [load] has run.
 */
object SensitiveWords {

    @Volatile
    var root: HashMap<Char, WordTreeNode>? = null
        private set

    /** Builds the trie over [words] (blank lines skipped) and puts it in place of the old one. */
    fun load(words: Collection<String>) {
        val newRoot = HashMap<Char, WordTreeNode>()
        words.filter { it.isNotBlank() }.forEach { word ->
            var map = newRoot
            word.forEachIndexed { index, c ->
                val node = map.getOrPut(c) { WordTreeNode(isEnd = false, map = HashMap()) }
                if (index == word.lastIndex) node.isEnd = true
                map = node.map
            }
        }
        root = newRoot
    }

}
