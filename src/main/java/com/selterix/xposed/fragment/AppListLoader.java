package com.selterix.xposed.fragment;

import android.content.pm.ApplicationInfo;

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
        ArrayList arraylist = new ArrayList();
        // These packages are never offered in either list.
        arraylist.add("android");
        arraylist.add("com.rog.android");
        arraylist.add("de.robv.android.xposed.installer");
        // 128 is GET_META_DATA.
        List<ApplicationInfo> list = fragment.getActivity().getPackageManager().getInstalledApplications(128);
        // Sorting by display label keeps both lists alphabetical, because apps are appended in
        // this order.
        Collections.sort(list, new android.content.pm.ApplicationInfo.DisplayNameComparator(fragment.getActivity().getPackageManager()));
        for (ApplicationInfo applicationinfo : list)
        {
            String s = PrefStore.getInstance().getValue("LOCAL_PACKAGE_NAME");
            boolean flag = SystemUtils.matchesAny(applicationinfo.packageName, s);
            if(!arraylist.contains(applicationinfo.packageName))
            {
                // A saved app is selected even when it is a system app; only non-system apps go to
                // the unselected list.
                if(flag)
                    fragment.selectedApps.add(applicationinfo);
                else
                if(AppFilter.getInstance().isNotSystemApp(applicationinfo))
                    fragment.unselectedApps.add(applicationinfo);
            }
        }

        // Emits true, then completes.
        subscriber.onNext(true);
        subscriber.onCompleted();
    }
}
