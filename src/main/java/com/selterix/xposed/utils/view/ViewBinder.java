/*
 * Callback that receives an item view together with its list position.
 */
package com.selterix.xposed.utils.view;

import android.view.View;

public interface ViewBinder {

    void bindView(View itemView, int position);

}
