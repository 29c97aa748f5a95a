/*
 * Runs an external program on a file for binder callers and hands back what it printed. All three
 * calls go through run. The blocking ones return the output. The async one starts run on a new
 * thread and returns an empty string at once, so its output is dropped. run sends output and
 * errors to a temp file, waits up to the timeout, reads the file and then deletes it.
 */
package com.selterix.xposed.backupcore;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.selterix.aidl.ScriptServiceStub;
import com.selterix.xposed.utils.Logger;
import com.selterix.xposed.utils.backup.TextFile;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * The app's own script service, bound by RemoteServiceClient through action android.binder.rog.
 */
public class ScriptService extends Service {
    private final IBinder binder = new ScriptServiceStub() {
        @Override
        public String execCommand(String commandType, String path, int timeout) {
            return run(commandType, path, timeout);
        }

        @Override
        public String execCommandAsync(String commandType, String path, int timeout) {
            new Thread(() -> run(commandType, path, timeout)).start();
            return "";
        }

        @Override
        public String execCommandWithTimeout(String commandType, String path, int timeout) {
            return run(commandType, path, timeout);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Runs the program commandType on the file path, stops it once it has run timeout seconds,
     * and returns what it printed by then; "" when it can't be run.
     */
    static String run(String commandType, String path, int timeout) {
        File output = null;
        try {
            // A file, not a pipe, takes the output, so a program that prints a lot cannot block on
            // a full buffer while waitFor is waiting.
            output = File.createTempFile("script", ".out");
            Process process = new ProcessBuilder(commandType, path)
                    .redirectErrorStream(true).redirectOutput(output).start();
            // With a timeout of 0, waitFor returns at once, so a program still running is killed
            // straight away.
            if (!process.waitFor(timeout, TimeUnit.SECONDS)) {
                process.destroyForcibly();
            }
            return new TextFile(output.getPath()).readText();
        } catch (IOException | InterruptedException e) {
            Logger.log("ScriptService", e.toString());
            return "";
        } finally {
            // Output is null only when createTempFile itself failed, so there is nothing to
            // delete.
            if (output != null) {
                output.delete();
            }
        }
    }
}
