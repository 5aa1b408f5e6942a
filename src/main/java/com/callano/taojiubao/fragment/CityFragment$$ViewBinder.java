/*
 * Binds the toolbar title, the city ListView and the letter SideBar into CityFragment, each lookup
 * failing with its quoted description if the id is missing. It also attaches a click handler to
 * the back view that calls target.onClick. Unbind sets only the three fields to null.
 */
package com.callano.taojiubao.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callano.taojiubao.R;
import com.callano.taojiubao.widget.SideBar;

public class CityFragment$$ViewBinder<T extends com.callano.taojiubao.fragment.CityFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
        target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
        view = finder.findRequiredView(source, R.id.brand_list, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.brand_list, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.sidebar, "field 'mSideBar'");
        target.mSideBar = finder.castView(view, R.id.sidebar, "field 'mSideBar'");
        view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        // ButterKnife's debouncing listener ignores clicks that come right after one another, so a
        // quick double tap on back calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mToolbarTitle = null;
        target.mListView = null;
        target.mSideBar = null;
    }
}
