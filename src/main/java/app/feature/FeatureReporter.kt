/*
 * Batches feature reports around a sync round. scheduleSync sets waitingForSync, builds
 * FeaturesData from collectFeatures() and posts a SyncTask under message code 999. While that flag
 * is set, putFeature defers each report into pendingActions instead of sending it. When the sync
 * finishes, syncCallback stores the new timestamp, runs and removes each deferred report, and then
 * clears the flag.
 */
package app.feature

import callbacks.SyncCallback
import features.FeatureConfig
import features.FeaturesData
import processing.FeatureProcessor
import processing.SyncTask
import java.util.concurrent.ConcurrentHashMap

abstract class FeatureReporter(private val settings: FeatureConfig?) {

    var waitingForSync: Boolean = false
    var lastTimestamp: Long = -1
    var enabled: Boolean = true

    private val pendingActions = ConcurrentHashMap<String, () -> Unit>()

    private val syncCallback = object : SyncCallback {
        override fun onSync(timestamp: Long) {
            lastTimestamp = timestamp
            // Each deferred closure reads lastTimestamp only when it runs, so the reports it sends
            // carry the timestamp just set above.
            pendingActions.forEach { (k, v) ->
                pendingActions.remove(k)
                v.invoke()
            }
            waitingForSync = false
        }
    }

    fun scheduleSync() {
        waitingForSync = true
        val processor = getDispatcher()
        val featuresData = buildFeatureData()
        // Replace a sync that is still queued with the new one
        processor.handler?.removeMessages(999)
        processor.post(999, SyncTask(processor, featuresData, syncCallback))
    }

    fun putFeature(key: String, value: Any) {
        if (waitingForSync) {
            // Keyed by feature name, so a later put for the same key replaces the earlier one. For
            // example, putting "a"=1 and then "a"=2 reports only 2.
            pendingActions[key] = {
                getDispatcher().report(lastTimestamp, key, value)
            }
        } else {
            getDispatcher().report(lastTimestamp, key, value)
        }
    }

    open fun buildFeatureData(): FeaturesData {
        val data = FeaturesData(
            settings = settings,
            features = collectFeatures(),
            forceRefresh = enabled
        )
        return data
    }

    abstract fun collectFeatures(): LinkedHashMap<String, Any?>
    abstract fun getDispatcher(): FeatureProcessor
}
