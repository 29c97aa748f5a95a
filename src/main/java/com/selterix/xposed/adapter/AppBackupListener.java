/*
 * Callbacks from the backup list: edit mode, refresh, and one row's tick state.
 */
package com.selterix.xposed.adapter;

public interface AppBackupListener {
    void onEditModeChanged(boolean editMode);

    void onRefresh();

    void onItemSelectionChanged(boolean selected, int position);
}
