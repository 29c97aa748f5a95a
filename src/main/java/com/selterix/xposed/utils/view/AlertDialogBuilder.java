/*
 * Collects dialog texts, listeners and flags through chained setters. create() then inflates one
 * layout into an AlertDialogWrapper and uses that state to show, hide and fill the title, message,
 * input, force-text, confirm and cancel views. The setters only record values and no view is
 * touched until create(), so setters may be called in any order. Each create() builds a new dialog
 * from the current fields. Every button click dismisses the dialog before its listener runs, and
 * unless an input listener is set, the window is resized to nearly the full display height.
 */
package com.selterix.xposed.utils.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rog.android.R;
import com.selterix.xposed.MainApplication;
import com.selterix.xposed.utils.KeyboardUtils;
import com.selterix.xposed.utils.SystemUtils;

/**
 * Description: 自定义AlertDialog Builder实现类
 */
public class AlertDialogBuilder {
    private Context context;

    private String messageText;
    private String titleText;
    private String forceText;
    private String cancelText;
    private String confirmText;
    /**
     * Starts empty, which TextUtils.isEmpty treats as unset, so the input row stays hidden unless
     * showInput is true or a non-empty hint is given.
     */
    private String hintText = "";
    private String deleteText;
    private boolean showInput = false;
    DialogInterface.OnClickListener extraListener;
    DialogInterface.OnClickListener cancelListener;
    DialogInterface.OnClickListener confirmListener;
    OnInputConfirmListener inputListener;
    /**
     * NO_GRAVITY leaves the layout's own message gravity in place; create() overrides it only when
     * another value is set.
     */
    private int gravity = Gravity.NO_GRAVITY;
    /**
     * Besides the platform's back-key cancel, this also makes create() dismiss the dialog on taps
     * on the root content view.
     */
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialogBuilder setMessage(String message) {
        messageText = message;
        return this;
    }

    public AlertDialogBuilder setHint(String message) {
        hintText = message;
        return this;
    }

    public AlertDialogBuilder setTitle(String title) {
        titleText = title;
        return this;
    }

    /**
     * Sets the message and its gravity together; the gravity reaches the message views only if the
     * message is non-empty.
     */
    public AlertDialogBuilder setMessageGravity(String message, int gravity) {
        messageText = message;
        this.gravity = gravity;
        return this;
    }

    public AlertDialogBuilder setForceMessage(String message) {
        forceText = message;
        return this;
    }

    public AlertDialogBuilder setCancelButton(String cancelText, DialogInterface.OnClickListener listener) {
        this.cancelText = cancelText;
        cancelListener = listener;
        return this;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public AlertDialogBuilder setConfirmButton(String confirmText, DialogInterface.OnClickListener listener) {
        this.confirmText = confirmText;
        confirmListener = listener;
        return this;
    }

    /**
     * Shares confirmText with setConfirmButton, so the later call sets the label. The two
     * listeners live in separate fields, and if both are set both run on one click, the plain
     * listener first.
     */
    public AlertDialogBuilder setInputButton(String confirmText, OnInputConfirmListener listener) {
        this.confirmText = confirmText;
        inputListener = listener;
        return this;
    }

    public AlertDialogWrapper create() {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final AlertDialogWrapper dialog = new AlertDialogWrapper(context, R.style.CustomDialog);
        final View contentLayout = inflater.inflate(R.layout.layout_alert_dialog, null);
        TextView messageView = contentLayout.findViewById(R.id.alert_tv_message);
        TextView messageNotTitleView = contentLayout.findViewById(R.id.alert_tv_not_title_message);
        // Both message views get the text because which one is visible depends on the title, which
        // is decided below.
        if (!TextUtils.isEmpty(messageText)) {
            messageView.setText(messageText);
            messageNotTitleView.setText(messageText);
            if (gravity != Gravity.NO_GRAVITY) {
                messageView.setGravity(gravity);
                messageNotTitleView.setGravity(gravity);
            }
        }
        TextView forceView = contentLayout.findViewById(R.id.alert_tv_force);
        if (!TextUtils.isEmpty(forceText)) {
            forceView.setVisibility(View.VISIBLE);
            forceView.setText(forceText);
        } else {
            forceView.setVisibility(View.GONE);
        }
        TextView titleView = contentLayout.findViewById(R.id.alert_tv_title);
        // With no title, the untitled message view is shown in place of the titled one and the
        // title view is hidden.
        if (TextUtils.isEmpty(titleText)) {
            messageNotTitleView.setVisibility(View.VISIBLE);
            messageView.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
        } else {
            messageNotTitleView.setVisibility(View.GONE);
            messageView.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(titleText);
        }
        final EditText etInput = contentLayout.findViewById(R.id.alert_et_input_message);
        LinearLayout llInput = contentLayout.findViewById(R.id.alert_ll_input_message);
        // This runs after the title branch so it can hide both message views again, so an input
        // dialog shows the input row instead of any message. The keyboard is requested while the
        // dialog is still being built.
        if (showInput || !TextUtils.isEmpty(hintText)) {
            etInput.setHint(hintText);
            llInput.setVisibility(View.VISIBLE);
            messageNotTitleView.setVisibility(View.GONE);
            messageView.setVisibility(View.GONE);

            KeyboardUtils.showKeyboard(etInput);
        } else {
            llInput.setVisibility(View.GONE);
        }

        LinearLayout llDelete = contentLayout.findViewById(R.id.alert_ll_delete);
        TextView deleteView = contentLayout.findViewById(R.id.alert_tv_delete);
        if (!TextUtils.isEmpty(deleteText)) {
            deleteView.setText(deleteText);
            llDelete.setVisibility(View.VISIBLE);
            llDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } else {
            llDelete.setVisibility(View.GONE);
        }

        TextView confirmView = contentLayout.findViewById(R.id.alert_tv_confirm);
        if (TextUtils.isEmpty(confirmText)) {
            confirmView.setVisibility(View.GONE);
        } else {
            confirmView.setText(confirmText);
            confirmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed first. Then the plain listener gets BUTTON_POSITIVE,
                    // and the input listener gets the field text, or an empty string if getText()
                    // returned null.
                    dialog.dismiss();
                    if (confirmListener != null) {
                        confirmListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                    if (inputListener != null) {
                        Editable text = etInput.getText();
                        String name = "";
                        if (text != null) {
                            name = text.toString();
                        }
                        inputListener.onInput(dialog, name);
                    }
                }
            });
        }
        TextView cancelView = contentLayout.findViewById(R.id.alert_tv_cancel);
        if (TextUtils.isEmpty(cancelText)) {
            cancelView.setVisibility(View.GONE);
        } else {
            cancelView.setText(cancelText);
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (cancelListener != null) {
                        cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                }
            });
        }
        LinearLayout llCancel = contentLayout.findViewById(R.id.alert_ll_cancel);
        // The cancel row shows when there is cancel text or no confirm text at all. For example,
        // with only a confirm label the row is hidden, and with neither label it is visible while
        // the cancel view inside it is gone.
        if (TextUtils.isEmpty(confirmText) || !TextUtils.isEmpty(cancelText)) {
            llCancel.setVisibility(View.VISIBLE);
        } else {
            llCancel.setVisibility(View.GONE);
        }
        if (cancelable) {
            // contentLayout is given MATCH_PARENT below, so a tap anywhere on it that no child
            // view consumes dismisses the dialog.
            contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }

        dialog.setContentView(contentLayout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Input dialogs keep the window's default size. Other dialogs get a height equal to the
        // display height less 100 dp and a width that wraps content.
        if (inputListener == null) {
            WindowManager wm = (WindowManager) MainApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.height = metrics.heightPixels - SystemUtils.dpToPx(context, 100f);
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(lp);
        }
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setCancelable(cancelable);
        return dialog;
    }
}
