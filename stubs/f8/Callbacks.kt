// Stand-ins for the upload SDK's callbacks (f8.Callback, f8.ProgressListener), which no registry
// serves: a task's completion callback and its progress (bytes done of the total).
package f8

interface Callback

interface ProgressListener {
    fun onProgress(proc: Long, total: Long)
}
