/*
 * One shared instance that tells system apps from other apps by the FLAG_SYSTEM bit in the app's
 * flags.
 */
package com.selterix.xposed.utils;

import android.content.pm.ApplicationInfo;

public class AppFilter {
    private static final AppFilter instance = new AppFilter();

    public static AppFilter getInstance() {
        return instance;
    }

    public boolean isNotSystemApp(ApplicationInfo info) {
        return (info.flags & ApplicationInfo.FLAG_SYSTEM) == 0;
    }
}
