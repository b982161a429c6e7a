// Stand-in for the OpenInstall SDK (install attribution and wake-up links), which no registry
// serves: called members only. With no attribution server it answers no install data, and it hands
// a wake-up to the listener only when the intent carries a link (the link's query parameters
// "channel" and "data").
package installsdk;

import android.content.Intent;
import android.net.Uri;

import installcore.OpenInstallManager;
import installlistener.AppDataListener;
import installmodel.AppData;

public final class OpenInstallSdk {

    /** Made once by the first init. */
    public static volatile OpenInstallManager manager;

    /** Whether the SDK's traffic is encrypted; null until init reads it from the manifest. */
    public static volatile Boolean encryptEnabled;

    public static volatile boolean sdkInitialized;

    private OpenInstallSdk() {
    }

    public static boolean isInitialized() {
        return sdkInitialized;
    }

    /** Reports a registration; there is no attribution server to take it. */
    public static void reportRegister() {
        installlog.OpenInstallLog.log("reportRegister");
    }

    /** Hands the wake-up link of [intent], when it has one, to [listener]. */
    public static void getWakeUpInfo(Intent intent, AppDataListener listener) {
        Uri link = intent == null ? null : intent.getData();
        if (link == null || !link.isHierarchical()) {
            return;
        }
        listener.onWakeUp(new AppData(link.getQueryParameter("channel"), link.getQueryParameter("data")));
    }

}
