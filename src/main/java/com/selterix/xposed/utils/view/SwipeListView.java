/*
 * A ListView built from layout attributes, with no behavior of its own.
 */
package com.selterix.xposed.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class SwipeListView extends ListView {
    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
