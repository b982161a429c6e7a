// Stand-in for the OpenInstall SDK's request message (see installsdk/OpenInstallSdk.java): the
// request's flag, its timeout in seconds and the callback that gets the answer.
package app.device

import installlistener.InstallCallback

class OpenInstallMessage(val retry: Boolean, val timeoutSeconds: Int, val callback: InstallCallback)
