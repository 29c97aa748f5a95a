package com.selterix.xposed.fragment;

import android.view.View;

import b.c.b_2;

class AppListFragment$2 implements b_2 {
    final AppListFragment fragment;

    AppListFragment$2(AppListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void c(Object o) {
        // The Boolean is ignored; being called means loading finished, so the list layout is shown
        // and the adapter filled.
        onLoadSuccess((Boolean) o);
    }

    public void onLoadSuccess(Boolean aboolean)
    {
        fragment.mLayoutAll.setVisibility(View.VISIBLE);
        fragment.adapter.setData(fragment.selectedApps, fragment.unselectedApps);
        fragment.hideProgress();
    }
}
