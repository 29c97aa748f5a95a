/*
 * Holds the view binder and the fragment, and passes each accepted tap's view on to the fragment's
 * click method.
 */
package com.selterix.xposed.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes a tap on the header confirm text to click(); the debouncing base ignores rapid repeat
 * taps.
 */
class ConfirmClickListener extends DebouncingOnClickListener {
    final AppListFragment$$ViewBinder binder;
    final AppListFragment target;

    ConfirmClickListener(final AppListFragment$$ViewBinder binder, final AppListFragment target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(final View view) {
        this.target.click(view);
    }
}
