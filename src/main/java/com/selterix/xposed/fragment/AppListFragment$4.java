package com.selterix.xposed.fragment;

import rx.functions.Action0;

class AppListFragment$4 implements Action0 {
    final AppListFragment fragment;

    AppListFragment$4(AppListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void call() {
        // Shows the progress indicator that $2 or $3 later hides.
        fragment.showProgress();
    }
}
