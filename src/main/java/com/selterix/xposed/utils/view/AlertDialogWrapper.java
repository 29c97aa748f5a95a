/*
 * A Dialog built with the given theme resource.
 */
package com.selterix.xposed.utils.view;

import android.app.Dialog;
import android.content.Context;

public class AlertDialogWrapper extends Dialog {
    public AlertDialogWrapper(Context context, int theme) {
        super(context, theme);
    }
}
