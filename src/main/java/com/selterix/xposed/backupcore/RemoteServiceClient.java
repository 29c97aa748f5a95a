/*
 * Runs commands on a remote IScriptService through one lazily created shared instance.
 * RemoteServiceConnection writes remoteService and connected when the binding comes up or drops,
 * and each command method reads them through getRemoteService. A call made while not connected
 * only starts binding and returns an empty string, so callers must retry after the connection
 * callback has fired.
 */
package com.selterix.xposed.backupcore;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.RemoteException;

import com.selterix.aidl.IScriptService;

public class RemoteServiceClient {
    static final String TAG = RemoteServiceClient.class.getSimpleName();
    /**
     * Created by the first getInstance call and then returned to every later caller.
     */
    private static RemoteServiceClient instance = null;
    /**
     * Package-private so RemoteServiceConnection can set this and connected; connected, not a
     * non-null remoteService, decides whether the service is used.
     */
    IScriptService remoteService = null;
    boolean connected = false;
    private ServiceConnection connection = new RemoteServiceConnection(this);

    private RemoteServiceClient() {

    }

    public static RemoteServiceClient getInstance() {
        if (instance == null) {
            instance = new RemoteServiceClient();
        }
        return instance;
    }

    public void bindService(Context context) {
        Intent intent = new Intent();
        intent.setAction("android.binder.rog");
        intent.setPackage("com.rog.android");
        // Starting as well as binding keeps the service running apart from this binding, and
        // BIND_AUTO_CREATE creates it if absent; the connection callback arrives later, never
        // during this call.
        context.startService(intent);
        context.bindService(intent, this.connection, Context.BIND_AUTO_CREATE);
    }

    // Starts binding when not yet connected and returns null until the connection is up
    private IScriptService getRemoteService(Context context) {
        if (!this.connected) {
            bindService(context);
            return null;
        }
        return this.remoteService;
    }

    /**
     * Returns the execCommand reply, or an empty string when not connected or when the remote call
     * throws, so an empty reply cannot be told apart from a failure.
     */
    public String query(Context context, String commandType, String path, int timeout) {
        IScriptService s = getRemoteService(context);
        if (s != null) {
            try {
                return s.execCommand(commandType, path, timeout);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Same contract as query, but routed to execCommandAsync.
     */
    public String execute(Context context, String commandType, String path, int timeout) {
        IScriptService s = getRemoteService(context);
        if (s != null) {
            try {
                return s.execCommandAsync(commandType, path, timeout);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Same contract as query, but routed to execCommandWithTimeout.
     */
    public String write(Context context, String commandType, String path, int timeout) {
        IScriptService s = getRemoteService(context);
        if (s != null) {
            try {
                return s.execCommandWithTimeout(commandType, path, timeout);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return "";
    }


}
