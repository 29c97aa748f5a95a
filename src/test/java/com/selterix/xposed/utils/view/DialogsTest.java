/*
 * Builds AlertDialogWrapper and HorizontalProgressDialog on a started MainActivity and checks them
 * through their layout views. The tests cover which views are visible, the text placed in them,
 * and how button clicks reach the listeners. Each listener appends to a shared list, so one
 * assertion checks both the order and the arguments of the callbacks.
 */
package com.selterix.xposed.utils.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.rog.android.R;
import com.selterix.xposed.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private Activity activity;
    /**
     * A fresh list per test, since JUnit makes a new instance for each test method.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        // A fully started activity gives the dialogs a window context to show in.
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    private static int visibility(AlertDialogWrapper dialog, int id) {
        return dialog.findViewById(id).getVisibility();
    }

    @Test
    public void titledDialogConfirms() {
        // With a title set, the message goes in alert_tv_message and the untitled message view
        // stays hidden. Setting a cancel button shows the cancel row even when its listener is
        // null.
        AlertDialogWrapper dialog = new AlertDialogBuilder(activity).setTitle("Title").setMessage("Message")
                .setConfirmButton("OK", (d, which) -> calls.add("confirm " + which))
                .setCancelButton("Cancel", null).create();
        dialog.show();
        assertEquals("Title", ((TextView) dialog.findViewById(R.id.alert_tv_title)).getText().toString());
        assertEquals("Message", ((TextView) dialog.findViewById(R.id.alert_tv_message)).getText().toString());
        assertEquals(View.VISIBLE, visibility(dialog, R.id.alert_tv_message));
        assertEquals(View.GONE, visibility(dialog, R.id.alert_tv_not_title_message));
        assertEquals(View.VISIBLE, visibility(dialog, R.id.alert_ll_cancel));
        // Clicking confirm both dismisses the dialog and calls the listener with BUTTON_POSITIVE.
        dialog.findViewById(R.id.alert_tv_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("confirm " + DialogInterface.BUTTON_POSITIVE), calls);
    }

    @Test
    public void untitledDialogShowsPlainMessage() {
        // Without a title, the message moves to the untitled view, and the title and cancel row
        // are hidden. Visibility is already set by create(), before show().
        AlertDialogWrapper dialog = new AlertDialogBuilder(activity).setMessage("Message")
                .setConfirmButton("OK", null).create();
        assertEquals(View.VISIBLE, visibility(dialog, R.id.alert_tv_not_title_message));
        assertEquals(View.GONE, visibility(dialog, R.id.alert_tv_message));
        assertEquals(View.GONE, visibility(dialog, R.id.alert_tv_title));
        assertEquals(View.GONE, visibility(dialog, R.id.alert_ll_cancel));
    }

    @Test
    public void inputDialogHandsOnTheText() {
        // Each round builds a new dialog, and the empty entry shows that blank input still reaches
        // the listener as "" instead of being dropped.
        for (String typed : new String[]{"backup one", ""}) {
            AlertDialogWrapper dialog = new AlertDialogBuilder(activity).setHint("Name")
                    .setInputButton("OK", (d, input) -> calls.add(input)).create();
            dialog.show();
            assertEquals(View.VISIBLE, visibility(dialog, R.id.alert_ll_input_message));
            ((EditText) dialog.findViewById(R.id.alert_et_input_message)).setText(typed);
            dialog.findViewById(R.id.alert_tv_confirm).performClick();
        }
        assertEquals(List.of("backup one", ""), calls);
    }

    @Test
    public void progressEnablesOkAtHundred() {
        // The OK button's label is the text of the confirm string resource, and the button is
        // shown as soon as it is set.
        HorizontalProgressDialog dialog = new HorizontalProgressDialog(activity, false)
                .setOkButton(R.string.confirm, v -> calls.add("ok"));
        dialog.show();
        Button ok = dialog.findViewById(R.id.bt_ok);
        assertEquals(View.VISIBLE, ok.getVisibility());
        assertEquals("确定", ok.getText().toString());
        // Below 100 the button stays disabled while the number bar mirrors the value. Reaching 100
        // enables it, and its click then reaches the listener.
        dialog.setProgress(99);
        assertFalse(ok.isEnabled());
        assertEquals(99, ((NumberProgressBar) dialog.findViewById(R.id.numberbar)).getProgress());
        dialog.setProgress(100);
        assertTrue(ok.isEnabled());
        ok.performClick();
        assertEquals(List.of("ok"), calls);
    }
}
