/*
 * Binds CollectActivity and every subclass of it. The toolbar, title and recycler view are looked
 * up in the source and stored in the target, and the back view gets a debounced listener that
 * calls the target's no-argument onClick. Since T extends CollectActivity, one binder serves each
 * collection screen, as long as its layout carries these ids. unbind clears the three fields.
 */
package com.callano.taojiubao.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callano.taojiubao.R;

public class CollectActivity$$ViewBinder<T extends CollectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.toolbar_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.tvTitle = null;
    target.mRecyclerView = null;
  }
}
