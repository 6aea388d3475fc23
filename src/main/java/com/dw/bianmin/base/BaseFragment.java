package com.dw.bianmin.base;

import android.support.v4.app.Fragment;

import com.dw.bianmin.dialog.DialogLogin;

/**
 * Fragment base with the same loading dialog as BaseActivity.
 */
public class BaseFragment extends Fragment {

    private DialogLogin dialogLoading;

    public void showDialog() {
        if (dialogLoading == null) {
            dialogLoading = new DialogLogin(getActivity());
        }
        dialogLoading.show();
    }

    /**
     * Dismisses the loading dialog if it was ever shown.
     */
    public void dismissDialog() {
        if (dialogLoading != null) {
            dialogLoading.dismiss();
        }
    }
}
