package com.selterix.xposed.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes a tap on the header confirm text to click(); the debouncing base ignores rapid repeat
 * taps.
 */
class AppListFragment$$ViewBinder$1 extends DebouncingOnClickListener {
    final AppListFragment$$ViewBinder binder;
    final AppListFragment target;

    AppListFragment$$ViewBinder$1(final AppListFragment$$ViewBinder fragment$$ViewBinder, final AppListFragment target) {
        this.binder = fragment$$ViewBinder;
        this.target = target;
    }

    @Override
    public void doClick(final View view) {
        this.target.click(view);
    }
}
