// Stand-in for the OpenInstall SDK's data (see installsdk/OpenInstallSdk.java): a link's channel code and data.
package installmodel

class AppData(val channel: String?, val data: String?)
