// Stand-in for the reporting SDK that the app configures at start. It keeps its config and the
// reports handed to it; run() drains the queue into the log. Reporting is off unless enabled.
package report

import android.util.Log
import java.util.concurrent.LinkedBlockingQueue

class ReportConfig private constructor(
    val enabled: Boolean,
    val name: String,
    val contentTypes: List<String>,
) {
    class Builder {
        private var enabled = false
        private var name = ""
        private val contentTypes = mutableListOf<String>()

        fun enabled(enabled: Boolean) = apply { this.enabled = enabled }
        fun name(name: String) = apply { this.name = name }
        fun addContentType(contentType: String) = apply { contentTypes.add(contentType) }
        fun build() = ReportConfig(enabled, name, contentTypes.toList())
    }
}

object ReportSdk : Runnable {

    private var config = ReportConfig.Builder().build()
    private var userAgent = ""
    private val queue = LinkedBlockingQueue<String>()

    fun setReportConfig(config: ReportConfig) {
        this.config = config
    }

    fun config(): ReportConfig = config

    fun setUserAgent(userAgent: String) {
        this.userAgent = userAgent
    }

    /** Queues a start report. */
    fun report() {
        if (config.enabled) queue.put("start")
    }

    override fun run() {
        while (!Thread.currentThread().isInterrupted) {
            val item = try { queue.take() } catch (e: InterruptedException) { return }
            Log.i("ReportSdk", "$userAgent: $item")
        }
    }

}
