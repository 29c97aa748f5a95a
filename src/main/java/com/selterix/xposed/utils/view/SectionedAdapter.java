/*
 * Flattens sections of rows into one list index space in which each section contributes a header
 * followed by its rows. Subclasses supply the section count, row counts and row views. getView
 * maps each flat index through getItemLocation and draws either a header, by default a plain grey
 * spacer, or a row whose background comes from getItemBackgroundColor. Headers report themselves
 * disabled, and item ids and items are fixed at 0 and null.
 */
package com.selterix.xposed.utils.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

public abstract class SectionedAdapter extends BaseAdapter {
    private final Context context;

    public SectionedAdapter(Context context) {
        this.context = context;
    }

    public abstract int getSectionCount();

    public abstract int getRowCount(int section);

    public abstract View getItemView(View convertView, ViewGroup parent, int section, int position);

    @Override
    public final long getItemId(int i) {
        return 0;
    }

    @Override
    public final Object getItem(int i) {
        return null;
    }

    @Override
    public final int getCount() {
        int sectionCount = getSectionCount();
        // Starting from the section count reserves one header slot per section; for example, row
        // counts 2 and 3 give 2 + 5 = 7.
        int c = sectionCount;
        for (int i = 0; i < sectionCount; i++) {
            c += getRowCount(i);
        }
        return c;
    }

    public boolean isSectionHeader(int index) {
        return getItemLocation(index).row == -1;
    }

    /**
     * Walks the sections, adding each header plus its rows, and stops at the first section whose
     * end passes the index. With row counts 2 and 3, index 0 gives localSize 3 and row 2-(3-0) =
     * -1, a header, and index 2 gives row 1. Index 3 falls in section 1 with localSize 7 and row
     * 3-(7-3) = -1. An index at or past getCount() keeps the defaults, section 0 and row 0.
     */
    public ItemLocation getItemLocation(int index) {
        ItemLocation loc = new ItemLocation();
        int localSize = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            int rowCount = getRowCount(i);
            localSize += rowCount + 1;
            if (index < localSize) {
                loc.section = i;
                loc.row = rowCount - (localSize - index);
                break;
            }
        }
        return loc;
    }

    @Override
    public boolean isEnabled(int position) {
        return !isSectionHeader(position) && super.isEnabled(position);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public final View getView(int index, View view, ViewGroup group) {
        ItemLocation loc = getItemLocation(index);
        if (loc.row == -1) {
            view = getSectionView(view, group, loc.section);
            // isEnabled is false for every header, so each header is made clickable and focusable
            // and takes its own taps.
            if(!isEnabled(index)){
                view.setClickable(true);
                view.setFocusable(true);
            }
        } else {
            view = getItemView(view, group, loc.section, loc.row);
            // The colour is set on every bind, so a reused row view always gets the colour for its
            // current location.
            view.setBackgroundColor(getItemBackgroundColor(loc));
        }
        return view;
    }

    public int getItemBackgroundColor(ItemLocation loc) {
        return Color.WHITE;
    }

    public View getSectionView(View convertView, ViewGroup parent, int section) {
        // A new view is built on each call, and convertView is not reused.
        View v = new View(context);
        v.setBackgroundColor(Color.parseColor("#F4F4F4"));
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, getHeaderHeight(section));
        v.setLayoutParams(params);
        return v;
    }

    public int getHeaderHeight(int section) {
        return dipToPx(context, 10);
    }

    /**
     * Rounds to the nearest pixel: 10 dip at density 1.5 is 15 plus 0.5, giving 15, and at density
     * 2.75 it is 27.5 plus 0.5, giving 28. With a null context, the dip value is truncated and
     * returned unscaled.
     */
    public static int dipToPx(Context context, float dip) {
        if (context == null) {
            return (int) dip;
        }
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }
}
