// Stand-in for the OpenInstall SDK's API implementation that its manager is built with (see
// installsdk/OpenInstallSdk.java); nothing calls a member of it.
package flowutil

class CoroutineFlowUtils
