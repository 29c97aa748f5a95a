/*
 * Receives the dialog and the input field's text when the input dialog's confirm button is
 * clicked.
 */
package com.selterix.xposed.utils.view;

import android.content.DialogInterface;

public interface OnInputConfirmListener {
    void onInput(DialogInterface dialog, String input);
}
