/*
 * Feeds the backup list from a list of config entries and keeps which row positions are ticked.
 * Ticks live in a set of positions and are reported to the listener one row at a time. Setting the
 * data or the edit mode again drops them all. Views are reused, and each bind rewires its tick box
 * to the row now shown.
 */
package com.selterix.xposed.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.rog.android.R;
import com.selterix.xposed.module.ConfigInfo.DataEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One row a backup: its file name and app name, with a tick box while in edit mode.
 */
public class AppBackupAdapter extends BaseAdapter {
    private final Context context;
    private final AppBackupListener listener;
    private List<DataEntity> data = new ArrayList<>();
    /**
     * Holds positions, not entries, so after new data they would point at other rows; that is why
     * setData clears them.
     */
    private final Set<Integer> checked = new HashSet<>();
    private boolean editMode = false;

    public AppBackupAdapter(Context context, AppBackupListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setData(List<DataEntity> data) {
        // The list passed in is kept, not copied, so the caller's list and the rows shown are the
        // same object.
        this.data = data;
        checked.clear();
        notifyDataSetChanged();
    }

    /**
     * Clears every tick box; entering with allSelected ticks each row and reports it.
     */
    public void setEditMode(boolean editMode, boolean allSelected) {
        this.editMode = editMode;
        // Clearing reports nothing to the listener; only the rows ticked through allSelected are
        // reported, each with true.
        checked.clear();
        if (editMode && allSelected) {
            for (int i = 0; i < data.size(); i++) {
                checked.add(i);
                listener.onItemSelectionChanged(true, i);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, the same key the tick set uses.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_app_backup, parent, false);
        DataEntity entity = data.get(position);
        ((TextView) view.findViewById(R.id.item_backup_file_name)).setText(entity.getFileName());
        ((TextView) view.findViewById(R.id.item_backup_app_name)).setText(entity.getBakAppName());
        CheckBox checkBox = view.findViewById(R.id.item_backup_check);
        // The listener is set after the state, so binding a recycled row reports nothing.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(checked.contains(position));
        checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // The lambda keeps this bind's position, and a later bind of the same view replaces the
        // listener, so a tap always updates the row now shown.
        checkBox.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                checked.add(position);
            } else {
                checked.remove(position);
            }
            listener.onItemSelectionChanged(isChecked, position);
        });
        return view;
    }
}
