// Stand-in for the OpenInstall SDK's listeners (see installsdk/OpenInstallSdk.java).
package installlistener

import installmodel.AppData

/** Gets the install data, null when there is none. */
abstract class InstallCallback {
    abstract fun onInstall(appData: AppData?)
}

/** Gets the data of a wake-up link. */
interface AppDataListener {
    fun onWakeUp(appData: AppData)
}
