/*
 * Checks BackupUtils' JSON config of backup entries through a sequence of adds, renames,
 * flag-driven updates and removals, each read back with loadConfig. It also covers missing or
 * corrupt config files, changes that match nothing, name and path helpers, and
 * SystemUtils.matchesAny.
 */
package com.selterix.xposed.utils.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.selterix.xposed.module.ConfigInfo;
import com.selterix.xposed.module.ConfigInfo.DataEntity;
import com.selterix.xposed.utils.PrefStore;
import com.selterix.xposed.utils.SystemUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BackupUtilsTest {
    /**
     * The file name comes from getName, so "/b/two" gives an entity named "two".
     */
    private static DataEntity entity(String path, String appName) {
        DataEntity entity = new DataEntity();
        entity.setPath(path);
        entity.setFileName(BackupUtils.getName(path));
        entity.setBakAppName(appName);
        return entity;
    }

    private static List<DataEntity> stored() {
        return BackupUtils.loadConfig().getData();
    }

    @Test
    public void configKeepsEntriesThroughEachChange() throws Exception {
        BackupUtils.addDataEntity(entity("/b/one", "One"));
        BackupUtils.addDataEntity(entity("/b/two", "Two"));
        BackupUtils.addDataEntity(entity("/b/three", "Three"));
        // The config is stored as JSON in the file BackupStorage names, with the entity fields
        // under keys such as path and bakAppName.
        String json = new TextFile(BackupStorage.getConfigFile()).readText();
        assertTrue(json, json.contains("\"path\":\"/b/one\"") && json.contains("\"bakAppName\":\"Two\""));
        assertEquals("two", stored().get(1).getFileName());

        // Renaming goes by list index, so index 1 is the "/b/two" entry.
        BackupUtils.renameEntityFile(1, "renamed");
        assertEquals("renamed", stored().get(1).getFileName());

        // The LOCAL_BACKUP_FLAG preference chooses the entry that updateBackupEntry changes. The
        // update's own path "/elsewhere" is ignored, and the stored entry keeps "/b/two" while
        // taking the new name and bak flag.
        PrefStore.getInstance().putString("LOCAL_BACKUP_FLAG", "/b/two");
        DataEntity update = entity("/elsewhere", "New name");
        update.setBak(true);
        DataEntity updated = BackupUtils.updateBackupEntry(update);
        assertEquals("/b/two", updated.getPath());
        assertEquals("New name", stored().get(1).getBakAppName());
        assertTrue(stored().get(1).isBak());

        // Removing index 0 drops "/b/one", and removing by path drops "/b/three", leaving only
        // "/b/two".
        BackupUtils.removeEntityAt(0);
        BackupUtils.removeEntityByPath("/b/three");
        assertEquals(1, stored().size());
        assertEquals("/b/two", stored().get(0).getPath());
    }

    @Test
    public void missingOrBrokenConfigLoadsAsNull() throws Exception {
        // The test expects to start with no config file, and a missing file loads as null, just
        // like the unparsable text written next.
        assertNull(BackupUtils.loadConfig());
        try (FileWriter writer = new FileWriter(BackupStorage.getConfigFile())) {
            writer.write("not json");
        }
        assertNull(BackupUtils.loadConfig());
        // An unreadable config is replaced by one holding only the new entry.
        BackupUtils.addDataEntity(entity("/b/one", "One"));
        assertEquals(1, stored().size());
    }

    @Test
    public void changesThatMatchNothingKeepTheConfig() {
        BackupUtils.addDataEntity(entity("/b/one", "One"));
        // An out-of-range index and an unknown path are quiet no-ops, not exceptions.
        BackupUtils.removeEntityAt(5);
        BackupUtils.removeEntityByPath("/b/none");
        BackupUtils.renameEntityFile(5, "renamed");
        // With no flag set, or with a flag naming a path that isn't stored, the update returns
        // null and leaves the stored entry untouched.
        assertNull(BackupUtils.updateBackupEntry(entity("/b/one", "No flag")));
        PrefStore.getInstance().putString("LOCAL_BACKUP_FLAG", "/b/none");
        assertNull(BackupUtils.updateBackupEntry(entity("/b/one", "Other flag")));
        ConfigInfo config = BackupUtils.loadConfig();
        assertEquals(1, config.getData().size());
        assertEquals("one", config.getData().get(0).getFileName());
        assertEquals("One", config.getData().get(0).getBakAppName());
    }

    @Test
    public void namesAndPaths() {
        // A trailing slash is skipped, so the last real segment is returned, and a string with no
        // slash comes back whole.
        assertEquals("b", BackupUtils.getName("/a/b/"));
        assertEquals("plain", BackupUtils.getName("plain"));
        // The name is "back_up_" followed by four digits and then five dash-separated two-digit
        // groups.
        assertTrue(BackupUtils.newBackupName().matches("back_up_\\d{4}(-\\d\\d){5}"));
        // A blank name resolves to the backup directory itself, which the call leaves in place as
        // a directory.
        File dir = BackupUtils.resolveBackupFile("  ");
        assertEquals(BackupStorage.getBackupDir(), dir.getPath());
        assertTrue(dir.isDirectory());
    }

    @Test
    public void matchesAnyWantsOneWholeItem() {
        // The list is split on commas and items must match whole, so "com.bb" and "com" both miss
        // "com.b", and a null list never matches.
        assertTrue(SystemUtils.matchesAny("com.b", "com.a,com.b"));
        assertFalse(SystemUtils.matchesAny("com.b", "com.bb,com"));
        assertFalse(SystemUtils.matchesAny("com.b", null));
    }
}
