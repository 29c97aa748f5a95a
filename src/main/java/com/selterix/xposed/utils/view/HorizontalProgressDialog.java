/*
 * Shows a dialog built from a layout holding a number progress bar and OK and cancel buttons. The
 * constructor inflates and attaches that layout only when isContentView is false. setOkButton and
 * setProgress both read mContentView, so they need that path. setProgress keeps OK disabled until
 * progress reaches 100, and setOkButton reveals a label row only when both buttons are visible.
 */
package com.selterix.xposed.utils.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.rog.android.R;

public class HorizontalProgressDialog extends Dialog {
  protected Context mContext;
  protected View mContentView;

  public HorizontalProgressDialog(Activity context, boolean isContentView) {
    super(context, R.style.CustomDialog);
    if (!isContentView) {
      mContext = context;
      final LayoutInflater inflater = LayoutInflater.from(mContext);
      mContentView = inflater.inflate(R.layout.alert_dialog_progress_widget, null);
      addContentView(mContentView, new ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    }
  }

  public HorizontalProgressDialog setOkButton(int textId, View.OnClickListener listener) {
    Button btOk = mContentView.findViewById(R.id.bt_ok);
    Button btCancel = mContentView.findViewById(R.id.bt_cancel);
    btOk.setText(textId);
    btOk.setVisibility(View.VISIBLE);
    btOk.setOnClickListener(listener);

    // btOk was just made visible, so this result depends only on btCancel's current visibility.
    if (btOk.getVisibility() == View.VISIBLE && btCancel.getVisibility() == View.VISIBLE) {
      mContentView.findViewById(R.id.ll_lable).setVisibility(View.VISIBLE);
    } else {
      mContentView.findViewById(R.id.ll_lable).setVisibility(View.GONE);
    }
    return this;
  }

  public synchronized void setProgress(int progress) {
    ((NumberProgressBar) findViewById(R.id.numberbar)).setProgress(progress);
    Button btn = mContentView.findViewById(R.id.bt_ok);
    // Any value of 100 or more enables OK. For example, 99 leaves it disabled, while 100 or 150
    // enables it.
    if (progress >= 100) {
      btn.setEnabled(true);
    } else {
      btn.setEnabled(false);
    }
  }
}
