/*
 * ButterKnife view binder for WaitPayOrderFragment: bind stores the order list view in
 * mRecyclerView, and unbind clears it again.
 */
package com.callano.taojiubao.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;

public class WaitPayOrderFragment$$ViewBinder<T extends com.callano.taojiubao.fragment.WaitPayOrderFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        // Throws if recycler_view is missing; the quoted text names the field in that error.
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
    }
}
