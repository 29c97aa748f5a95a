/*
 * Start action of the app-list load, holding the fragment whose progress dialog it opens.
 */
package com.selterix.xposed.fragment;

import rx.functions.Action0;

class AppListLoadStart implements Action0 {
    final AppListFragment fragment;

    AppListLoadStart(AppListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void call() {
        // Shows the progress indicator that AppListLoadSuccess or AppListLoadError later hides.
        fragment.showProgress();
    }
}
