/*
 * Shows two sections of apps from lists the caller hands over: section 0 for selected apps,
 * section 1 for unselected ones. SectionedAdapter turns flat positions into a section and a row
 * for getItemView.
 */
package com.selterix.xposed.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rog.android.R;
import com.selterix.xposed.utils.view.SectionedAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Section 0 holds the selected apps, section 1 the unselected ones; a row shows the app's label.
 */
public class AppListAdapter extends SectionedAdapter {
    private final Context context;
    /**
     * Both lists start empty, so every row count is 0 before setData is called.
     */
    private List<ApplicationInfo> selected = new ArrayList<>();
    private List<ApplicationInfo> unselected = new ArrayList<>();

    public AppListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Both lists are kept by reference and read again on every count and bind, so later changes to
     * them show after the next notifyDataSetChanged.
     */
    public void setData(List<ApplicationInfo> selected, List<ApplicationInfo> unselected) {
        this.selected = selected;
        this.unselected = unselected;
        notifyDataSetChanged();
    }

    @Override
    public int getSectionCount() {
        return 2;
    }

    @Override
    public int getRowCount(int section) {
        // Any section other than 0 counts as the unselected one.
        return section == 0 ? selected.size() : unselected.size();
    }

    @Override
    public View getItemView(View convertView, ViewGroup parent, int section, int position) {
        // Section headers are plain Views, so only a recycled TextView is reused.
        TextView view = convertView instanceof TextView ? (TextView) convertView
                : (TextView) LayoutInflater.from(context).inflate(R.layout.item_app_list, parent, false);
        ApplicationInfo app = (section == 0 ? selected : unselected).get(position);
        view.setText(app.loadLabel(context.getPackageManager()));
        return view;
    }
}
