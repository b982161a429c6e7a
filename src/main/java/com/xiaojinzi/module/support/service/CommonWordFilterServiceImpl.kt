/*
 * Provides the sensitive-word service. initWordFilter downloads a word list into the cache
 * directory and loads its lines into SensitiveWords. filter walks the SensitiveWords.root
 * character trie over the text and replaces each matched word with asterisks. isContains reuses
 * filter, so both depend on initWordFilter having loaded the trie; while root is null, text passes
 * through unchanged.
 */
package com.xiaojinzi.module.support.service

import app.download.DownloadManager
import app.service.WordFilter
import app.support.SensitiveWords
import com.xiaojinzi.component.anno.ServiceAnno
import com.xiaojinzi.support.download.bean.DownloadTask
import com.xiaojinzi.support.ktx.app
import java.io.File

@ServiceAnno(value = [WordFilter::class], autoInit = true)
class CommonWordFilterServiceImpl : WordFilter {

    override suspend fun initWordFilter(wordListFileUrl: String) {
        val dstFile = File(app().cacheDir, "sensitiveWord.txt")
        try {
            DownloadManager.newCall(
                DownloadTask(
                    url = wordListFileUrl,
                    dstFile = dstFile
                )
            ).await()
        } catch (exception: Exception) {
            // 下载失败时继续使用已有的缓存文件
        }
        // The word set is loaded only when the file exists, whether from this download or an
        // earlier one; otherwise SensitiveWords.load is not called.
        if (dstFile.exists()) {
            dstFile.bufferedReader().use {
                val words = mutableSetOf<String>()
                // Each line is trimmed, so surrounding spaces never reach the word set, and
                // duplicate lines collapse into one entry.
                var line = it.readLine()?.trim()
                while (line != null) {
                    words.add(line)
                    line = it.readLine()?.trim()
                }
                SensitiveWords.load(words)
            }
        }
    }

    override fun isContains(content: String): Boolean {
        // Returns true exactly when filter masked at least one match, since unmatched text is
        // copied through unchanged.
        return content != filter(content = content)
    }

    override fun filter(content: String): String {
        var result = content
        val root = SensitiveWords.root
        if (root != null) {
            val buffer = StringBuffer()
            var map: HashMap<Char, WordTreeNode> = root
            var i = 0
            // maxLen is the index of the first character not yet copied to buffer, which is also
            // where the prefix currently being matched starts.
            var maxLen = 0
            while (i < result.length) {
                val c = result[i]
                val charData = map[c]
                when {
                    charData == null -> {
                        if (maxLen == i) { // 第一次就没命中
                            buffer.append(c)
                            maxLen++
                        } else if (i == result.lastIndex) {  // 最后一个没有命中,把剩余的字符都输出出来
                            val out = result.substring(startIndex = maxLen, endIndex = result.length)
                            buffer.append(out)
                            maxLen = result.length
                        } else {
                            val out = result.substring(startIndex = maxLen, endIndex = i)
                            buffer.append(out)
                            maxLen = i
                            // The pending prefix is copied unmasked, and i-- together with the i++
                            // below makes the mismatching character be checked again from the
                            // root.
                            i--
                        }
                        map = root
                    }
                    charData.isEnd -> {
                        // Example: with "ab" in the trie and content "xaby", "x" is copied, "a"
                        // descends, and "b" ends a word with maxLen 1 and i 2. So len is 2 and
                        // buffer becomes "x**", then "y" is copied, giving "x**y".
                        val len = i - maxLen + 1
                        maxLen += len
                        for (x in 0 until len) {
                            buffer.append("*")
                        }
                        map = root
                    }
                    else -> {
                        if (i == result.lastIndex) {  // 最后一个满足前缀条件了,但是没有命中敏感词,需要把前缀也输出出来
                            buffer.append(result.substring(startIndex = maxLen))
                            maxLen = result.length
                        }
                        map = charData.map
                    }
                }
                i++
            }
            result = buffer.toString()
        }
        return result
    }

}
