package com.callano.taojiubao.fragment;

import android.support.v4.app.Fragment;

import com.callano.taojiubao.activity.BaseActivity;

/**
 * Base of the app's fragments: the progress dialog is the host activity's one. Subclasses inflate
 * and bind their own views.
 */
public class BaseFragment extends Fragment {

    /**
     * Does nothing while the fragment is not attached.
     */
    public void showProgressDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgressDialog();
        }
    }

    public void dismissProgressDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissProgressDialog();
        }
    }

    /**
     * A dialog this fragment showed goes with its views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissProgressDialog();
    }
}
