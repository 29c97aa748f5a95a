/*
 * Plain data holder for the backup config. It holds a list of entries, each with a backup file
 * path, a file name, an app name and a bak flag, all read and set through getters and setters.
 */
package com.selterix.xposed.module;

import java.util.List;

/**
 * The backup config as stored in JSON: one entry a backup.
 */
public class ConfigInfo {
    /**
     * Stays null until setData is called, so getData can return null rather than an empty list.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {
        private String path;
        private String fileName;
        private String bakAppName;
        private boolean bak;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getBakAppName() {
            return bakAppName;
        }

        public void setBakAppName(String bakAppName) {
            this.bakAppName = bakAppName;
        }

        public boolean isBak() {
            return bak;
        }

        public void setBak(boolean bak) {
            this.bak = bak;
        }
    }
}
