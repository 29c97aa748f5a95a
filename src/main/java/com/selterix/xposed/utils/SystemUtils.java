/*
 * Small helpers: a storage summary string, a lookup in a comma-separated list, and a dp-to-pixel
 * conversion.
 */
package com.selterix.xposed.utils;

import android.content.Context;
import android.os.Environment;
import android.text.format.Formatter;

import com.selterix.xposed.utils.view.SectionedAdapter;

import java.io.File;
import java.util.Arrays;

public class SystemUtils {
    /**
     * Free and total space of external storage, e.g. "可用 1.20 GB / 共 10.00 GB".
     */
    public static String getStorageInfo(Context context) {
        File dir = Environment.getExternalStorageDirectory();
        return "可用 " + Formatter.formatFileSize(context, dir.getUsableSpace())
                + " / 共 " + Formatter.formatFileSize(context, dir.getTotalSpace());
    }

    /**
     * True when name equals one item of the comma-separated list; false for a null list.
     */
    public static boolean matchesAny(String name, String commaList) {
        // Only exact matches count: for the list "com.saved,com.a", "com.a" gives true, while
        // "com" and "com.a " give false.
        return commaList != null && Arrays.asList(commaList.split(",")).contains(name);
    }

    public static int dpToPx(Context context, float dp) {
        // Uses SectionedAdapter's conversion, so both places turn the same dp into the same number
        // of pixels.
        return SectionedAdapter.dipToPx(context, dp);
    }
}
