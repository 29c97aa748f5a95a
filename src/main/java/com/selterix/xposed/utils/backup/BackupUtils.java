/*
 * Keeps a JSON config file that lists backup entries, and also picks backup folders and names.
 * Each change loads the whole ConfigInfo with loadConfig, edits its data list in memory, then
 * writes the whole object back with saveConfig. Entries are found either by list index or by their
 * path. Most errors are logged or printed and then ignored, so callers see null or no change.
 */
package com.selterix.xposed.utils.backup;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.selterix.xposed.module.ConfigInfo;
import com.selterix.xposed.utils.PrefStore;
import com.selterix.xposed.utils.Logger;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * <br/>备份文件处理.
 */
public class BackupUtils {

    /**
     * A blank or whitespace-only path falls back to the default backup directory from
     * BackupStorage.
     */
    public static File resolveBackupFile(String path) {
        BackupStorage storage = new BackupStorage();
        if (path.trim().length() > 0) {
            return storage.ensureDirectory(path);
        }
        return storage.ensureDirectory(BackupStorage.getBackupDir());
    }

    /**
     * One trailing separator is removed first, so "/a/b/" and "/a/b" both give "b". A path with no
     * separator is returned whole, since lastIndexOf gives -1 and the substring starts at 0.
     */
    public static String getName(String path) {
        if (path.endsWith(File.separator)) {
            path = path.substring(0, path.length() - 1);
        }

        return path.substring(path.lastIndexOf(File.separator) + 1);
    }

    /**
     * The timestamp only goes down to seconds, so two calls in the same second return the same
     * name.
     */
    public static String newBackupName() {
        return "back_up_" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date());
    }

    public static void addDataEntity(ConfigInfo.DataEntity entity) {
        try {
            ConfigInfo configInfo = loadConfig();
            // If loading failed, or the data list is null, a new ConfigInfo with only this entry
            // is built and saved.
            if (configInfo != null && configInfo.getData() != null) {
                configInfo.getData().add(entity);
            } else {
                List<ConfigInfo.DataEntity> dataList = new ArrayList<>();
                dataList.add(entity);
                configInfo = new ConfigInfo();
                configInfo.setData(dataList);
            }

            saveConfig(configInfo);
        } catch (IOException e) {
            Logger.log("MainXposed", e.toString());
        }
    }

    /**
     * Overwrites the config file with the full JSON of configInfo. If createFile returns null,
     * nothing is written and no error is raised.
     */
    private static void saveConfig(ConfigInfo configInfo) throws IOException {
        File configFile = new BackupStorage().createFile(BackupStorage.getConfigFile());
        if (configFile != null) {
            FileWriter fileWriter = new FileWriter(configFile.getAbsoluteFile());
            BufferedWriter writer = new BufferedWriter(fileWriter);
            try {
                writer.write(JSON.toJSONString(configInfo));
            } finally {
                // Closing in finally flushes the buffered text even if write throws.
                writer.close();
            }
        }
    }

    /**
     * Returns null if the file can't be created or read, or if parsing throws.
     */
    public static ConfigInfo loadConfig() {
        try {
            File configFile = new BackupStorage().createFile(BackupStorage.getConfigFile());
            if (configFile != null) {
                return JSON.parseObject(new TextFile(configFile.getParentFile().getAbsolutePath(), configFile.getName()).readText(), ConfigInfo.class);
            }
        } catch (Exception e) {
            Logger.log("MainXposed", e.toString());
        }

        return null;
    }

    public static void removeEntityAt(int index) {
        ConfigInfo configInfo = loadConfig();
        if (configInfo != null && configInfo.getData() != null) {
            try {
                // An out-of-range index throws, and the exception is caught before saveConfig
                // runs, so the file stays unchanged.
                configInfo.getData().remove(index);
                saveConfig(configInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public static void removeEntityByPath(String path) {
        ConfigInfo configInfo = loadConfig();
        if (configInfo != null && configInfo.getData() != null) {
            try {
                List<ConfigInfo.DataEntity> dataList = configInfo.getData();

                // Only the first entry with a matching path is removed. The config is saved even
                // when no entry matched.
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).getPath().equals(path)) {
                        dataList.remove(i);
                        break;
                    }
                }

                saveConfig(configInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public static ConfigInfo.DataEntity updateBackupEntry(ConfigInfo.DataEntity entity) {
        ConfigInfo configInfo = loadConfig();
        if (configInfo != null && configInfo.getData() != null) {
            try {
                List<ConfigInfo.DataEntity> dataEntityList = configInfo.getData();

                for (int i = 0; i < dataEntityList.size(); i++) {

                    // The match uses the stored LOCAL_BACKUP_FLAG value, not entity's own path. It
                    // returns null if that value is empty or no entry matches.
                    String localPath = PrefStore.getInstance().getValue("LOCAL_BACKUP_FLAG");
                    if (!TextUtils.isEmpty(localPath)) {
                        if (localPath.equals(dataEntityList.get(i).getPath())) {
                            // Only the bak app name and bak flag are copied from entity. The
                            // returned object is the stored entry, not the argument.
                            dataEntityList.get(i).setBakAppName(entity.getBakAppName());
                            dataEntityList.get(i).setBak(entity.isBak());
                            saveConfig(configInfo);
                            return dataEntityList.get(i);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return null;
    }

    public static void renameEntityFile(int index, String fileName) {
        ConfigInfo configInfo = loadConfig();
        if (configInfo != null && configInfo.getData() != null) {
            try {
                // The entry is chosen by list position, so the index must match the order in the
                // saved file.
                configInfo.getData().get(index).setFileName(fileName);
                saveConfig(configInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
