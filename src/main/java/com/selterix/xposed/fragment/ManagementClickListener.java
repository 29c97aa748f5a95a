/*
 * Forwards clicks on the management view to AppBackupListFragment.onClick, which toggles edit
 * mode; the debouncing base class keeps a quick double tap from toggling it twice.
 */
package com.selterix.xposed.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ManagementClickListener extends DebouncingOnClickListener {
    final AppBackupListFragment$$ViewBinder binder;
    final AppBackupListFragment fragment;

    ManagementClickListener(AppBackupListFragment$$ViewBinder appBackupListFragment$$ViewBinder, AppBackupListFragment appBackupListFragment) {
        this.binder = appBackupListFragment$$ViewBinder;
        this.fragment = appBackupListFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
