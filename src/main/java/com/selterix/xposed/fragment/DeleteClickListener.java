/*
 * Forwards clicks on the delete view to AppBackupListFragment.onClick; DebouncingOnClickListener
 * drops rapid repeat clicks, so one tap runs the delete only once.
 */
package com.selterix.xposed.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteClickListener extends DebouncingOnClickListener {
    final AppBackupListFragment$$ViewBinder binder;
    final AppBackupListFragment fragment;

    DeleteClickListener(AppBackupListFragment$$ViewBinder appBackupListFragment$$ViewBinder, AppBackupListFragment appBackupListFragment) {
        this.binder = appBackupListFragment$$ViewBinder;
        this.fragment = appBackupListFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
