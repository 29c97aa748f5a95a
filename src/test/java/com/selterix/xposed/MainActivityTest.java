/*
 * Drives MainActivity through its two tabs and checks the app list, the backup list and edit mode
 * end to end. Each test first installs apps or writes backups, then starts the activity and waits
 * for the app list layout before acting. Helpers click views, switch to the backup tab, tick rows
 * through freshly made row views, and add backup files together with config entries.
 */
package com.selterix.xposed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.rog.android.R;
import com.selterix.xposed.module.ConfigInfo.DataEntity;
import com.selterix.xposed.utils.PrefStore;
import com.selterix.xposed.utils.backup.BackupStorage;
import com.selterix.xposed.utils.backup.BackupUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaErrorHandler;
import rx.plugins.RxJavaHooks;
import rx.plugins.RxJavaPlugins;
import rx.schedulers.TestScheduler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    private MainActivity start() throws InterruptedException {
        activity = Robolectric.setupActivity(MainActivity.class);
        // The list layout shows only after AppListLoadSuccess has run, so start returns with the
        // app list loaded.
        TestHost.await(() -> activity.findViewById(R.id.ll_all_layout).getVisibility() == View.VISIBLE);
        return activity;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks, then lets ButterKnife's debouncing take clicks again. */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ListView backupList() throws InterruptedException {
        // The wait is needed because the fragment transaction behind the tab switch commits later,
        // not during selectTab.
        activity.getActionBar().selectTab(activity.getActionBar().getTabAt(1));
        TestHost.await(() -> activity.findViewById(R.id.app_backup_list) != null);
        return activity.findViewById(R.id.app_backup_list);
    }

    private void tick(ListView list, int position) {
        // A null convertView makes getView inflate a new row bound to the same adapter and tick
        // set, so clicking its box ticks that position even though the row is not on screen.
        list.getAdapter().getView(position, null, list).findViewById(R.id.item_backup_check).performClick();
    }

    /**
     * Makes an empty file in the backup folder and records it in the config, with the app name
     * "app " followed by the file name.
     */
    private static File backup(String name) throws Exception {
        File file = new File(BackupStorage.getBackupDir(), name);
        file.getParentFile().mkdirs();
        file.createNewFile();
        DataEntity entity = new DataEntity();
        entity.setPath(file.getPath());
        entity.setFileName(name);
        entity.setBakAppName("app " + name);
        BackupUtils.addDataEntity(entity);
        return file;
    }

    @Test
    public void tabsSwapOneFragmentEach() throws Exception {
        start();
        ActionBar bar = activity.getActionBar();
        assertEquals("应用列表", bar.getTabAt(0).getText());
        assertEquals("备份", bar.getTabAt(1).getText());
        View appList = activity.findViewById(R.id.ll_all_layout);
        // Switching to backups takes the app list fragment's views out, so its layout can no
        // longer be found.
        backupList();
        assertNull(activity.findViewById(R.id.ll_all_layout));
        assertEquals("备份", text(R.id.header_title));
        bar.selectTab(bar.getTabAt(0));
        TestHost.await(() -> activity.findViewById(R.id.ll_all_layout) != null);
        // The same view object comes back, because MainActivity reuses one fragment per tab
        // instead of making a new one.
        assertSame(appList, activity.findViewById(R.id.ll_all_layout));
    }

    @Test
    public void appListSplitsMovesAndSaves() throws Exception {
        // Labels run opposite to package names, so only a sort by label puts Alpha (com.z) before
        // Zulu (com.a).
        TestHost.installApp("com.z", "Alpha", 0);
        TestHost.installApp("com.a", "Zulu", 0);
        TestHost.installApp("com.saved", "Saved", 0);
        TestHost.installApp("com.sys", "System", ApplicationInfo.FLAG_SYSTEM);
        // com.saved is stored before start, so Saved lands in the selected section, and System is
        // left out as an unsaved system app.
        PrefStore.getInstance().putString("LOCAL_PACKAGE_NAME", "com.saved");
        start();
        ListView list = activity.findViewById(R.id.app_list_view);
        // header, Saved, header, Alpha, Zulu
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("Saved", ((TextView) list.getAdapter().getView(1, null, list)).getText().toString());
        assertEquals("Alpha", ((TextView) list.getAdapter().getView(3, null, list)).getText().toString());
        assertEquals("Zulu", ((TextView) list.getAdapter().getView(4, null, list)).getText().toString());

        // Clicking Zulu at position 4 is expected to move it into the selected section, right
        // after Saved at position 2.
        list.performItemClick(null, 4, 0);
        assertEquals("Zulu", ((TextView) list.getAdapter().getView(2, null, list)).getText().toString());
        // The header confirm is expected to save the selected packages in list order, which gives
        // "com.saved,com.a".
        click(R.id.layout_right_tv_title);
        assertEquals("com.saved,com.a", PrefStore.getInstance().getValue("LOCAL_PACKAGE_NAME"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void switchToastsItsState() throws Exception {
        start();
        // The switch starts unchecked, so the first click toasts true and the second false.
        click(R.id.app_switch);
        assertEquals("======true", ShadowToast.getTextOfLatestToast());
        click(R.id.app_switch);
        assertEquals("======false", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backupListShowsConfig() throws Exception {
        backup("first");
        backup("second");
        start();
        ListView list = backupList();
        // The backup rows arrive after the tab switch, so the count is awaited before any row is
        // read.
        TestHost.await(() -> list.getAdapter().getCount() == 2);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("second", ((TextView) row.findViewById(R.id.item_backup_file_name)).getText().toString());
        assertEquals("app second", ((TextView) row.findViewById(R.id.item_backup_app_name)).getText().toString());
        assertEquals("0/2", text(R.id.app_backup_list_select_size));
        assertTrue(text(R.id.app_backup_list_memory_size).startsWith("可用 "));
    }

    @Test
    public void editModeSelectsAndDeletes() throws Exception {
        File first = backup("first");
        File second = backup("second");
        File third = backup("third");
        start();
        ListView list = backupList();
        TestHost.await(() -> list.getAdapter().getCount() == 3);

        // Entering edit mode swaps the two header texts and shows the delete button, still
        // disabled.
        click(R.id.app_backup_list_management);
        assertEquals("完成", text(R.id.app_backup_list_management));
        assertEquals("全选", text(R.id.app_backup_list_detail));
        View delete = activity.findViewById(R.id.app_backup_list_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        assertFalse(delete.isEnabled());
        // The select-all text is expected to tick every row, which gives 3/3; leaving edit mode
        // then clears the ticks and hides delete again.
        click(R.id.app_backup_list_detail);
        assertEquals("3/3", text(R.id.app_backup_list_select_size));
        click(R.id.app_backup_list_management);
        assertEquals("0/3", text(R.id.app_backup_list_select_size));
        assertEquals(View.GONE, delete.getVisibility());

        click(R.id.app_backup_list_management);
        // Rows 0 and 2 (first and third) are ticked and second stays unticked; once anything is
        // ticked, delete becomes enabled.
        tick(list, 0);
        tick(list, 2);
        assertEquals("2/3", text(R.id.app_backup_list_select_size));
        assertTrue(delete.isEnabled());
        click(R.id.app_backup_list_delete);
        // Deletion finishes after the click, so the count is awaited. Afterwards only the ticked
        // rows' files are gone, the config keeps second alone, and edit mode has ended.
        TestHost.await(() -> list.getAdapter().getCount() == 1);
        assertFalse(first.exists() || third.exists());
        assertTrue(second.exists());
        assertEquals(second.getPath(), BackupUtils.loadConfig().getData().get(0).getPath());
        assertEquals("管理", text(R.id.app_backup_list_management));
        assertEquals("0/1", text(R.id.app_backup_list_select_size));
    }

    @Test
    public void leavingBackupsWhileLoadingKeepsTheScreen() throws Exception {
        backup("first");
        start();
        List<Throwable> errors = new ArrayList<>();
        // Every io scheduler request gets this TestScheduler, so io work waits until
        // triggerActions runs it.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.getInstance().reset();
        // Errors that RxJava cannot deliver are collected here instead of thrown, so the final
        // check can see them.
        RxJavaPlugins.getInstance().registerErrorHandler(new RxJavaErrorHandler() {
            @Override
            public void handleError(Throwable e) {
                errors.add(e);
            }
        });
        RxJavaHooks.setOnIOScheduler(scheduler -> io);
        try {
            ActionBar bar = activity.getActionBar();
            // The backup tab starts its load, and the app tab replaces it before that load runs,
            // so the load ends after its fragment has left the screen.
            bar.selectTab(bar.getTabAt(1));
            shadowOf(Looper.getMainLooper()).idle();
            bar.selectTab(bar.getTabAt(0));
            shadowOf(Looper.getMainLooper()).idle();
            io.triggerActions();
            // The progress dialog must still close even though the load finished off screen.
            TestHost.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Reset in finally, so a failure here does not leave the hooks set for later tests.
            RxJavaHooks.reset();
            RxJavaPlugins.getInstance().reset();
        }
        assertEquals(List.of(), errors);
        ListView list = backupList();
        TestHost.await(() -> list.getAdapter().getCount() == 1);
        // Coming back, the list loads again with its one backup and nothing ticked.
        assertEquals("0/1", text(R.id.app_backup_list_select_size));
    }

    @Test
    public void managementOnEmptyListDoesNothing() throws Exception {
        start();
        backupList();
        // With no backups, a tap on management is expected to stay out of edit mode: the text
        // stays the same and delete stays hidden.
        click(R.id.app_backup_list_management);
        assertEquals("管理", text(R.id.app_backup_list_management));
        assertEquals(View.GONE, activity.findViewById(R.id.app_backup_list_delete).getVisibility());
    }
}
