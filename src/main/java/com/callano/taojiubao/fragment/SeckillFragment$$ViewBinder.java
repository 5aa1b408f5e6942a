/*
 * Binds the three views of a SeckillFragment to its fields. bind finds each required view by id in
 * the source, casts it into the matching field, and hooks the hot image's click to the fragment's
 * onClick. unbind nulls the same three fields so the fragment no longer references its views.
 */
package com.callano.taojiubao.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callano.taojiubao.R;
import com.callano.taojiubao.widget.countdown.CountdownView;

public class SeckillFragment$$ViewBinder<T extends SeckillFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hot_img, "field 'mHotImg' and method 'onClick'");
    target.mHotImg = finder.castView(view, R.id.hot_img, "field 'mHotImg'");
    // ButterKnife's debouncing listener ignores a click that comes before the previous one has
    // been handled, so rapid taps on the image call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.hot_recycleview, "field 'hotRecycleview'");
    target.hotRecycleview = finder.castView(view, R.id.hot_recycleview, "field 'hotRecycleview'");
    view = finder.findRequiredView(source, R.id.seckill_count_dount_view, "field 'mCountDountView'");
    target.mCountDountView = finder.castView(view, R.id.seckill_count_dount_view, "field 'mCountDountView'");
  }

  @Override public void unbind(T target) {
    target.mHotImg = null;
    target.hotRecycleview = null;
    target.mCountDountView = null;
  }
}
