/*
 * Helpers for Robolectric tests that put apps into the shadow package manager and pump the main
 * looper, so that work started on background threads can post its results and be seen by the test.
 */
package com.selterix.xposed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * The host's part in tests: apps on the phone, and letting background work reach the main thread.
 */
public final class TestHost {
    /**
     * The package name is set on both PackageInfo and its ApplicationInfo, and the label goes in
     * nonLocalizedLabel so it reads back without a string resource.
     */
    public static void installApp(String packageName, String label, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Runs the main looper until done holds, for at most five seconds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of a 10 ms sleep gives the five-second limit, and idling after each sleep
        // runs whatever other threads posted meanwhile.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more, so it still passes if the last idle made it true.
        assertTrue("timed out", done.getAsBoolean());
    }
}
