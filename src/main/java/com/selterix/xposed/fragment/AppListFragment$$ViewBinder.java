/*
 * Connects an AppListFragment to its layout. bind looks up each of the five views by resource id
 * in the source, casts it into the matching fragment field and attaches a ConfirmClickListener to
 * the confirm title view. unbind clears the same fields.
 */
package com.selterix.xposed.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.rog.android.R;

public class AppListFragment$$ViewBinder<T extends AppListFragment>
        implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T t, final Object source) {
        t.tvHeaderTitle = finder.castView(finder.findRequiredView(source, R.id.header_title, "field 'tvHeaderTitle'"), R.id.header_title, "field 'tvHeaderTitle'");
        final View view = finder.findRequiredView(source, R.id.layout_right_tv_title, "field 'tvHeaderRight' and method 'click'");
        t.tvHeaderRight = finder.castView(view, R.id.layout_right_tv_title, "field 'tvHeaderRight'");
        // The listener gets both this binder and the target fragment. Only the confirm title view
        // gets a click handler here.
        view.setOnClickListener(new ConfirmClickListener(this, t));
        t.mListView = finder.castView(finder.findRequiredView(source, R.id.app_list_view, "field 'mListView'"), R.id.app_list_view, "field 'mListView'");
        t.mSwitchButton = finder.castView(finder.findRequiredView(source, R.id.app_switch, "field 'mSwitchButton'"), R.id.app_switch, "field 'mSwitchButton'");
        t.mLayoutAll = finder.castView(finder.findRequiredView(source, R.id.ll_all_layout, "field 'mLayoutAll'"), R.id.ll_all_layout, "field 'mLayoutAll'");
    }

    @Override
    public void unbind(final T t) {
        // Nulling every field bound above keeps the fragment from holding on to views after they
        // are released.
        t.tvHeaderTitle = null;
        t.tvHeaderRight = null;
        t.mListView = null;
        t.mSwitchButton = null;
        t.mLayoutAll = null;
    }
}
