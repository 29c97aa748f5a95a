/*
 * Reacts to a toggle of the switch it is set on by showing the switch's new state through the
 * fragment.
 */
package com.selterix.xposed.fragment;

import android.widget.CompoundButton;

class AppSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final AppListFragment fragment;

    AppSwitchListener(AppListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
    {
        // Only shows the new checked state, e.g. "======true"; nothing is stored.
        fragment.showToast("======" + isChecked);
    }
}
