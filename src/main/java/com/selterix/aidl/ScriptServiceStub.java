/*
 * Lets ScriptService hand out its calls as a binder: the constructor registers the object under
 * its descriptor, and asInterface turns a binder back into that same local object.
 */
package com.selterix.aidl;

import android.os.Binder;
import android.os.IBinder;

/**
 * The binder side of IScriptService. The service runs in the app's own process, so a binder it
 * hands out is always the local one.
 */
public abstract class ScriptServiceStub extends Binder implements IScriptService {
    private static final String DESCRIPTOR = "com.selterix.aidl.IScriptService";

    public ScriptServiceStub() {
        attachInterface(this, DESCRIPTOR);
    }

    public static IScriptService asInterface(IBinder binder) {
        // A binder from another process has no local interface, so this returns null for it as
        // well as for a null binder.
        return binder == null ? null : (IScriptService) binder.queryLocalInterface(DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
