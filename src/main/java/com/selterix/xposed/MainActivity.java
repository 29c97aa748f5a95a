/*
 * Builds two action-bar tabs, one for the app list and one for the backups, and on each tab
 * selection puts that tab's fragment into the content view. Both fragments are made once, with the
 * activity, and reused on every switch.
 */
package com.selterix.xposed;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;

import com.rog.android.R;
import com.selterix.xposed.fragment.AppBackupListFragment;
import com.selterix.xposed.fragment.AppListFragment;

/**
 * The launcher: one tab a screen, each showing its one fragment in the content container.
 */
public class MainActivity extends Activity implements ActionBar.TabListener {
    /**
     * Indexed by tab position, so this order must match the addTab calls: index 0 is the app list,
     * index 1 the backups.
     */
    private final Fragment[] fragments = {new AppListFragment(), new AppBackupListFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        actionBar.addTab(actionBar.newTab().setText(R.string.tab_app_list).setTabListener(this));
        actionBar.addTab(actionBar.newTab().setText(R.string.tab_backup).setTabListener(this));
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        // Adding the first tab also selects it and calls this, so the app list shows without any
        // call in onCreate.
        ft.replace(android.R.id.content, fragments[tab.getPosition()]);
    }

    /**
     * Nothing to undo here, because replace in onTabSelected already takes the previous fragment
     * out.
     */
    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }
}
