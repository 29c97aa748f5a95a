/*
 * Forwards clicks on the detail view to AppBackupListFragment.onClick, which picks its action from
 * the view id; rapid repeat clicks are debounced by the base class.
 */
package com.selterix.xposed.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailClickListener extends DebouncingOnClickListener {
    final AppBackupListFragment$$ViewBinder binder;
    final AppBackupListFragment fragment;

    DetailClickListener(AppBackupListFragment$$ViewBinder appBackupListFragment$$ViewBinder, AppBackupListFragment appBackupListFragment) {
        this.binder = appBackupListFragment$$ViewBinder;
        this.fragment = appBackupListFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
