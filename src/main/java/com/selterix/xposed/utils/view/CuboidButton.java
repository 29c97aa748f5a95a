/*
 * A Button built from layout attributes, with no behavior of its own.
 */
package com.selterix.xposed.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class CuboidButton extends Button {
    public CuboidButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
