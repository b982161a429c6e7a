package app.service2

/**
 * Marks whether an app update is idle, downloading, completed or failed.
 */
enum class AppUpdateState {

    Normal,

    Downloading,

    Completed,

    Failed,

}
