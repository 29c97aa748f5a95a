/*
 * Gives each screen one progress dialog, made on its first show and reused after that, plus short
 * toasts from a text or a string resource.
 */
package com.selterix.xposed.fragment;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.widget.Toast;

/**
 * Progress and toast helpers shared by the screens.
 */
public class BaseFragment extends Fragment {
    private ProgressDialog progressDialog;

    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }
        progressDialog.show();
    }

    public void hideProgress() {
        // Hiding before any show does nothing, since no dialog exists yet.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void showToast(String message) {
        // The host activity is the Context, so toasts can only be shown while the fragment is
        // attached.
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    public void showToastResource(int resId) {
        Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
    }
}
