/*
 * Writes debug lines of the form tag, entry, entry to one size-capped file, and turns a
 * throwable's stack trace into such a line. logDir, logFileName and logTag are plain fields that
 * must be set before writing. Both write methods lock the same object, so writes from different
 * threads don't interleave.
 */
package app.log

import app.util.StringUtil
import mq.h_2
import nq.a_2
import oq.w_2
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.io.StringWriter

/**
 * 写入本地文件的调试日志
 */
object FileLogger {

    @JvmField
    var logDir = ""

    @JvmField
    var logFileName = ""

    @JvmField
    var logTag = ""

    // 发出一个值后立即中止收集
    suspend fun <T> h_2<T>.emitAndAbort(value: T) {
        a(value)
        throw a_2(this)
    }

    @Synchronized
    fun logThrowable(t: Throwable?) {
        val logs: MutableList<String> = ArrayList()
        // A null throwable still produces a line, holding only the tag followed by a comma and a
        // space.
        logs.add(if (t != null) StringWriter().also { t.printStackTrace(PrintWriter(it)) }.toString() else "");
        writeLog(logs)
    }

    @Synchronized
    fun writeLog(logs: List<String?>) {
        // With no file name or tag nothing is written; null entries appear as the text null.
        if (StringUtil.isEmpty(logFileName) || StringUtil.isEmpty(logTag)) {
            return
        }
        val buffer = StringBuffer()
        buffer.append(logTag)
        for (log in logs) {
            buffer.append(", $log")
        }
        buffer.append("\n")
        try {
            val logFile = File(logDir)
            if (!logFile.exists()) {
                logFile.mkdirs()
            }
            val saveLog = File(logDir, logFileName)
            if (!saveLog.exists()) {
                saveLog.createNewFile()
            }
            // The cap is 51200. A 51000-byte file plus a 300-character entry exceeds it, so the
            // file is overwritten with only that entry instead of being appended to.
            if (saveLog.length() + buffer.length <= 50 * 1024) {
                val writer = FileWriter(saveLog, true)
                writer.write(buffer.toString())
                writer.flush()
                writer.close()
            } else {
                val writer = FileWriter(saveLog)
                writer.write(buffer.toString())
                writer.flush()
                writer.close()
            }
        } catch (e: Exception) {
        }
    }

    @JvmField
    val removePreparedMarker = w_2("REMOVE_PREPARED")
}
