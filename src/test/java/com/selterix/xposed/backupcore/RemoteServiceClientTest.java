/*
 * Drives RemoteServiceClient against the app's own ScriptService, bound through the shadow
 * application, and runs real shell scripts from a temporary directory. It covers the connection,
 * output capture, an unknown program, fire-and-forget execution and the timeout.
 */
package com.selterix.xposed.backupcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.selterix.xposed.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class RemoteServiceClientTest {
    /**
     * Writes the text in the platform's default charset and returns the path, which the client
     * passes as the program's argument.
     */
    private static String script(File dir, String name, String text) throws Exception {
        File file = new File(dir, name);
        Files.write(file.toPath(), text.getBytes());
        return file.getPath();
    }

    @Test
    public void commandsRunThroughTheBoundScriptService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Android's part: binding the intent reaches the app's own ScriptService.
        Intent intent = new Intent("android.binder.rog").setPackage("com.rog.android");
        // Binding this exact intent hands back ScriptService's binder, so no other service is
        // involved.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, ScriptService.class),
                Robolectric.setupService(ScriptService.class).onBind(intent));
        File dir = Files.createTempDirectory("scripts").toFile();
        String twoLines = script(dir, "two.sh", "echo one\necho two\n");
        RemoteServiceClient client = RemoteServiceClient.getInstance();

        // Before the connection completes, a query gives an empty string rather than blocking, and
        // the connected field only turns true once the main looper has run.
        assertEquals("", client.query(app, "sh", twoLines, 5));
        TestHost.await(() -> client.connected);
        assertEquals("one\ntwo\n", client.query(app, "sh", twoLines, 5));
        assertEquals("one\ntwo\n", client.write(app, "sh", twoLines, 5));
        // An unknown program also comes back as an empty string, not as an exception.
        assertEquals("", client.query(app, "no-such-program", twoLines, 5));

        File ran = new File(dir, "ran");
        // execute returns at once with no output, so the one-second sleep keeps the marker file
        // absent until the script finishes in the background.
        assertEquals("", client.execute(app, "sh", script(dir, "slow.sh", "sleep 1\ntouch " + ran + "\n"), 5));
        assertFalse(ran.exists());
        TestHost.await(ran::exists);

        File late = new File(dir, "late");
        long start = System.nanoTime();
        // With a one-second limit, the query returns the output gathered so far within two
        // seconds, and the marker is still absent 2.5 s later, so the script is expected to have
        // been stopped.
        assertEquals("early\n", client.query(app, "sh", script(dir, "long.sh", "echo early\nsleep 2\ntouch " + late + "\n"), 1));
        assertTrue(System.nanoTime() - start < 2_000_000_000L);
        Thread.sleep(2500);
        assertFalse(late.exists());
    }
}
