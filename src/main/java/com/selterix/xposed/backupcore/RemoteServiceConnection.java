/*
 * Receives the binding callbacks for RemoteServiceClient and records the service state in its
 * fields.
 */
package com.selterix.xposed.backupcore;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.selterix.aidl.ScriptServiceStub;
import com.selterix.xposed.utils.Logger;

class RemoteServiceConnection implements ServiceConnection {
    final RemoteServiceClient client;

    RemoteServiceConnection(RemoteServiceClient remoteServiceClient) {
        this.client = remoteServiceClient;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        Logger.log(RemoteServiceClient.TAG, "远程服务连接成功!");
        // The interface is stored before connected becomes true, so getRemoteService never hands
        // out the initial null.
        this.client.remoteService = ScriptServiceStub.asInterface(iBinder);
        this.client.connected = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        Logger.log(RemoteServiceClient.TAG, "远程服务连接失败!");
        // Only connected is cleared; the old remoteService stays but is ignored, because
        // getRemoteService checks connected first and rebinds.
        this.client.connected = false;
    }
}
