package com.selterix.xposed.fragment;

class AppListFragment$4 implements b.c.a_2 {
    final AppListFragment fragment;

    AppListFragment$4(AppListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void W() {
        // Shows the progress indicator that $2 or $3 later hides.
        fragment.showProgress();
    }
}
