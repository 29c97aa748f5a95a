package com.selterix.xposed.fragment;

import b.c.b_2;

class AppListFragment$3 implements b_2<Throwable> {
    final AppListFragment fragment;

    AppListFragment$3(AppListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void c(Throwable throwable) {
        // On failure only the progress indicator is hidden; the list layout keeps its previous
        // visibility.
        fragment.hideProgress();
    }
}
