/*
 * Declares the three binder calls of the script service; each takes a program, a file path and a
 * timeout in seconds, and returns a string.
 */
package com.selterix.aidl;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The script service's calls: each runs the program commandType on the file path.
 */
public interface IScriptService extends IInterface {
    String execCommand(String commandType, String path, int timeout) throws RemoteException;

    String execCommandAsync(String commandType, String path, int timeout) throws RemoteException;

    String execCommandWithTimeout(String commandType, String path, int timeout) throws RemoteException;
}
