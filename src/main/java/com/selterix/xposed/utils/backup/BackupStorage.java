/*
 * Names the backup folder and its config file under external storage, and makes folders or files
 * when asked.
 */
package com.selterix.xposed.utils.backup;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * Where backups and their JSON config live on external storage.
 */
public class BackupStorage {
    public static String getBackupDir() {
        // The path is built on each call, so it follows the current external storage directory.
        return new File(Environment.getExternalStorageDirectory(), "RogBackup").getAbsolutePath();
    }

    public static String getConfigFile() {
        return new File(getBackupDir(), "config.json").getAbsolutePath();
    }

    public File ensureDirectory(String path) {
        File dir = new File(path);
        dir.mkdirs();
        return dir;
    }

    /**
     * Makes the file, and its folders, when missing; null when it can't.
     */
    public File createFile(String path) {
        File file = new File(path).getAbsoluteFile();
        try {
            if (!file.exists()) {
                // Parent folders are made first, because createNewFile fails when they are
                // missing.
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
