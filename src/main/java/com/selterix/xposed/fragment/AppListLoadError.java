/*
 * Error handler of the app-list load: it keeps the fragment and ends the progress that
 * AppListLoadStart began.
 */
package com.selterix.xposed.fragment;

import rx.functions.Action1;

class AppListLoadError implements Action1<Throwable> {
    final AppListFragment fragment;

    AppListLoadError(AppListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void call(Throwable throwable) {
        // On failure only the progress indicator is hidden; the list layout keeps its previous
        // visibility.
        fragment.hideProgress();
    }
}
