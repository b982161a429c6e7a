// Stand-in for the upload SDK's transfer task (app.net.Task), which no registry serves: where its
// progress goes and whether it was cancelled.
package app.net

import f8.ProgressListener

class Task {
    @JvmField
    var progressListener: ProgressListener? = null

    @JvmField
    @Volatile
    var canceled: Boolean = false
}
