/*
 * Binds brand_recycleview and no_result from the source into BrandFragment's mBrandRecycleview and
 * mTvNoResult, and each lookup fails with the quoted description if its id is missing. Unbind sets
 * both fields to null, so the fragment no longer holds its views after onDestroyView.
 */
package com.callano.taojiubao.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;

public class BrandFragment$$ViewBinder<T extends com.callano.taojiubao.fragment.BrandFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.brand_recycleview, "field 'mBrandRecycleview'");
        target.mBrandRecycleview = finder.castView(view, R.id.brand_recycleview, "field 'mBrandRecycleview'");
        view = finder.findRequiredView(source, R.id.no_result, "field 'mTvNoResult'");
        target.mTvNoResult = finder.castView(view, R.id.no_result, "field 'mTvNoResult'");
    }

    @Override
    public void unbind(T target) {
        target.mBrandRecycleview = null;
        target.mTvNoResult = null;
    }
}
