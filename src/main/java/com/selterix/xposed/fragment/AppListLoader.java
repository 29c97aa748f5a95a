/*
 * Splits the installed apps into the fragment's selected and unselected lists, then signals the
 * subscriber. An app counts as selected when its package is in the comma-separated
 * LOCAL_PACKAGE_NAME setting. The loader writes straight into the fragment's lists, and
 * AppListLoadSuccess later gives those lists to the adapter.
 */
package com.selterix.xposed.fragment;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.selterix.xposed.utils.AppFilter;
import com.selterix.xposed.utils.PrefStore;
import com.selterix.xposed.utils.SystemUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

class AppListLoader implements Observable.OnSubscribe<Boolean> {
    final AppListFragment fragment;

    AppListLoader(AppListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        loadApps(subscriber);
    }

    public void loadApps(Subscriber<? super Boolean> subscriber)
    {
        fragment.unselectedApps.clear();
        List<String> excludedPackages = new ArrayList<>();
        // These packages are never offered in either list.
        excludedPackages.add("android");
        excludedPackages.add("com.rog.android");
        excludedPackages.add("de.robv.android.xposed.installer");
        List<ApplicationInfo> list = fragment.getActivity().getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
        // Sorting by display label keeps both lists alphabetical, because apps are appended in
        // this order.
        Collections.sort(list, new ApplicationInfo.DisplayNameComparator(fragment.getActivity().getPackageManager()));
        // Example: with the setting "com.saved,com.a", com.a is selected, com.z (not saved, not a
        // system app) is unselected, and an unsaved system app lands in neither list.
        for (ApplicationInfo applicationinfo : list)
        {
            // The setting is read again for each app. When it is null, matchesAny returns false,
            // so with nothing saved every app falls through to the system-app check.
            String savedPackages = PrefStore.getInstance().getValue("LOCAL_PACKAGE_NAME");
            boolean saved = SystemUtils.matchesAny(applicationinfo.packageName, savedPackages);
            if(!excludedPackages.contains(applicationinfo.packageName))
            {
                // A saved app is selected even when it is a system app; only non-system apps go to
                // the unselected list.
                if(saved)
                    fragment.selectedApps.add(applicationinfo);
                else if(AppFilter.getInstance().isNotSystemApp(applicationinfo))
                    fragment.unselectedApps.add(applicationinfo);
            }
        }

        // Emits true, then completes.
        subscriber.onNext(true);
        subscriber.onCompleted();
    }
}
