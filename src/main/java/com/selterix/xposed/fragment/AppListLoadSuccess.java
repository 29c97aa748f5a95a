/*
 * Success handler of the app-list load: it takes the two lists AppListLoader filled in the
 * fragment and hands them to the fragment's adapter.
 */
package com.selterix.xposed.fragment;

import android.view.View;

import rx.functions.Action1;

class AppListLoadSuccess implements Action1<Boolean> {
    final AppListFragment fragment;

    AppListLoadSuccess(AppListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void call(Boolean loaded) {
        // The Boolean is ignored; being called means loading finished, so the list layout is shown
        // and the adapter filled.
        onLoadSuccess(loaded);
    }

    public void onLoadSuccess(Boolean loaded)
    {
        fragment.mLayoutAll.setVisibility(View.VISIBLE);
        // The fragment's own lists are passed, so from here on the adapter and the fragment share
        // them.
        fragment.adapter.setData(fragment.selectedApps, fragment.unselectedApps);
        fragment.hideProgress();
    }
}
