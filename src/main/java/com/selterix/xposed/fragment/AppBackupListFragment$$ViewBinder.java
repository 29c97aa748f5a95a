/*
 * Binds the views of an AppBackupListFragment layout to its fields and wires three of them to its
 * onClick handler. bind looks each id up in the given source; findRequiredView fails if a required
 * view is absent, and castView casts the view to the field's type. unbind nulls the same fields,
 * so the fragment no longer holds the destroyed views.
 */
package com.selterix.xposed.fragment;

import android.view.View;

import butterknife.ButterKnife.ViewBinder;

import com.rog.android.R;

public class AppBackupListFragment$$ViewBinder<T extends AppBackupListFragment> implements ViewBinder<T> {
    @Override
    public void bind(butterknife.ButterKnife.Finder finder, T target, Object source) {
        target.tvHeaderTitle = finder.castView(finder.findRequiredView(source, R.id.header_title, "field 'tvHeaderTitle'"), R.id.header_title, "field 'tvHeaderTitle'");
        target.mListView = finder.castView(finder.findRequiredView(source, R.id.app_backup_list, "field 'mListView'"), R.id.app_backup_list, "field 'mListView'");
        target.appBackupListSelectSize = finder.castView(finder.findRequiredView(source, R.id.app_backup_list_select_size, "field 'appBackupListSelectSize'"), R.id.app_backup_list_select_size, "field 'appBackupListSelectSize'");
        target.appBackupListMemorySize = finder.castView(finder.findRequiredView(source, R.id.app_backup_list_memory_size, "field 'appBackupListMemorySize'"), R.id.app_backup_list_memory_size, "field 'appBackupListMemorySize'");
        // One lookup serves both the field and the click listener; each listener forwards to
        // target.onClick, where the view id picks the action.
        View view = finder.findRequiredView(source, R.id.app_backup_list_management, "field 'appBackupListManagement' and method 'onClick'");
        target.appBackupListManagement = finder.castView(view, R.id.app_backup_list_management, "field 'appBackupListManagement'");
        view.setOnClickListener(new ManagementClickListener(this, target));
        view = finder.findRequiredView(source, R.id.app_backup_list_delete, "field 'appBackupListDelete' and method 'onClick'");
        target.appBackupListDelete = finder.castView(view, R.id.app_backup_list_delete, "field 'appBackupListDelete'");
        view.setOnClickListener(new DeleteClickListener(this, target));
        view = finder.findRequiredView(source, R.id.app_backup_list_detail, "field 'appBackupListDetail' and method 'onClick'");
        target.appBackupListDetail = finder.castView(view, R.id.app_backup_list_detail, "field 'appBackupListDetail'");
        view.setOnClickListener(new DetailClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // The listeners set in bind stay on the views; only the fragment's references are dropped
        // here.
        target.tvHeaderTitle = null;
        target.mListView = null;
        target.appBackupListSelectSize = null;
        target.appBackupListMemorySize = null;
        target.appBackupListManagement = null;
        target.appBackupListDelete = null;
        target.appBackupListDetail = null;
    }
}
