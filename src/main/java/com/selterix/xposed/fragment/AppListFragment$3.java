package com.selterix.xposed.fragment;

import rx.functions.Action1;

class AppListFragment$3 implements Action1<Throwable> {
    final AppListFragment fragment;

    AppListFragment$3(AppListFragment fragment)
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
