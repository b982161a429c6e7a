/*
 * Reads primary and secondary device identifiers from the external com.mdid.msa service package
 * through a bound service client. init checks that the package is installed and sends it a start
 * intent. It then builds an MsaServiceClient, passing itself, and stores the listener and context.
 * connect must come after init: it binds the id service, and it reports a failed (false, "", "")
 * result to the listener when there is no client or the bind fails. The id getters and isSupported
 * read the service the client holds, returning empty or false until it is bound or on any
 * exception; release shuts that service down and unbinds.
 */
package app.net;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import d8.Source;
import hm.AppUtils;
import hm.IdListener;
import hm.IdProvider;
import pm.MsaIdService;
import pm.MsaServiceClient;

public final class MsaIdClient implements IdProvider {

    /**
     * After init this holds the Android Context that connect casts it to; the Source constructor
     * stores a different type here.
     */
    public Object context;

    /**
     * Expected to be an MsaServiceClient or null, since connect, the id getters, isSupported and
     * release all cast it to that type.
     */
    public Object connection;

    /**
     * The IdListener from init, also reached through client.owner when a bind fails.
     */
    public Object callback;

    public MsaIdClient(Source context) {
        this.connection = null;
        this.context = context;
    }

    public MsaIdClient(Object connection) {
        this.connection = connection;
        this.context = null;
    }

    public MsaIdClient() {
    }

    /**
     * 开启初始化
     *
     * @param context 上下文
     */
    @Override
    public void init(Context context, IdListener listener) {
        boolean installed = false;

        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which leaves
            // installed false.
            context.getPackageManager().getPackageInfo("com.mdid.msa", 0);
            installed = true;

        } catch (PackageManager.NameNotFoundException e) {
            // ignore
        }

        // When the package is missing, none of the fields change, so a later connect on a
        // default-constructed instance finds no client and reports failure.
        if (installed) {
            String packageName = AppUtils.getPackageName(context);
            // The start intent is skipped for an empty package name, but the client is still
            // created below.
            if (!TextUtils.isEmpty(packageName)) {
                final Intent serviceIntent = new Intent();
                serviceIntent.setClassName("com.mdid.msa", "com.mdid.msa.service.MsaKlService");
                serviceIntent.setAction("com.bun.msa.action.start.service");
                serviceIntent.putExtra("com.bun.msa.param.pkgname", packageName);
                // A failure to start the service is swallowed so that init still creates the
                // client and stores the listener.
                try {
                    serviceIntent.putExtra("com.bun.msa.param.runinset", true);
                    context.startService(serviceIntent);

                } catch (Exception e) {
                    // ignore
                }
            }
            this.connection = new MsaServiceClient(context, this);
            this.callback = listener;
            this.context = context;
        }
    }

    @Override
    public void connect() {
        MsaServiceClient client = (MsaServiceClient) connection;
        if (client != null) {
            String packageName = AppUtils.getPackageName((Context) context);
            final Intent serviceIntent = new Intent();
            serviceIntent.setClassName("com.mdid.msa", "com.mdid.msa.service.MsaIdService");
            serviceIntent.setAction("com.bun.msa.action.bindto.service");
            serviceIntent.putExtra("com.bun.msa.param.pkgname", packageName);
            // Flag 1 is Context.BIND_AUTO_CREATE; a false return means the bind could not be made,
            // so the owner's listener gets the failed result at once.
            if (!client.context.bindService(serviceIntent, client.connection, 1) && client.owner != null) {
                IdListener onGetInstanceIdListener = (IdListener) client.owner.callback;
                if (onGetInstanceIdListener != null) {
                    onGetInstanceIdListener.onResult(false, "", "");
                }
            }
        } else {
            // No client means init never ran or found the package missing, so failure is reported
            // right away.
            IdListener onGetInstanceIdListener = (IdListener) this.callback;
            if (onGetInstanceIdListener != null) {
                onGetInstanceIdListener.onResult(false, "", "");
            }
        }
    }

    @Override
    public String getPrimaryId() {
        // isSupported already returns false when the service is unbound, so the null check on
        // service below only covers a service cleared in between.
        String result = "";
        if (this.isSupported()) {
            MsaServiceClient client = (MsaServiceClient) this.connection;
            String id;
            try {
                MsaIdService service = client.service;
                id = service != null ? service.getPrimaryId() : "";
            } catch (Exception e) {
                e.printStackTrace();
                id = "";
            }
            // A null id from the service is turned into "" so callers never receive null.
            if (id != null) {
                result = id;
            }
        }

        return result;
    }

    @Override
    public String getSecondaryId() {
        String result = "";
        if (this.isSupported()) {
            String id;
            MsaServiceClient client = (MsaServiceClient) this.connection;
            try {
                MsaIdService service = client.service;
                id = service != null ? service.getSecondaryId() : "";
            } catch (Exception e) {
                // ignore
                id = "";
            }
            // Same rule as getPrimaryId: null becomes "", and exceptions are dropped without
            // printing.
            if (id != null) {
                result = id;
            }
        }

        return result;
    }

    @Override
    public boolean isLimited() {
        // Always false, without asking the service.
        return false;
    }

    @Override
    public boolean isSupported() {
        // Stays false when there is no client, no bound service yet, or the service call throws.
        boolean supported = false;
        MsaServiceClient client = (MsaServiceClient) this.connection;
        if (client != null) {
            try {
                MsaIdService service = client.service;
                if (service != null) {
                    supported = service.isSupported();
                }
            } catch (Exception e) {
                // ignore
            }
        }

        return supported;
    }

    @Override
    public void release() {
        MsaServiceClient client = (MsaServiceClient) this.connection;
        if (client != null) {
            MsaIdService service = client.service;
            // Only a bound service is shut down. The connection is unbound whenever it is set. Once
            // the service was bound, the fields are cleared even if those calls throw.
            if (service != null) {
                try {
                    service.shutdown();
                } catch (Exception e) {
                    // ignore
                }
            }
            try {
                MsaServiceClient.Connection connection = client.connection;
                if (connection != null) {
                    client.context.unbindService(connection);
                }
            } catch (Exception e) {
                // ignore
            }

            if (service != null) {
                client.connection = null;
                client.service = null;
            }
        }
    }
}
