/*
 * Attaches the fragment's eight view fields to views found by id in an inflated layout, and sends
 * clicks on seven of them to one handler. bind looks up each view in source, casts it to the
 * field's type, and stores it on target. Each image view also gets a click listener that forwards
 * to target.onClick. The recycler view is bound but gets no listener. unbind clears the same eight
 * fields.
 */
package com.callano.taojiubao.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callano.taojiubao.R;
import com.callano.taojiubao.widget.ScaleImageView;

/**
 * T is bounded by WineBarFragment so the binder can write the fragment's non-private view fields
 * directly.
 */
public class WineBarFragment$$ViewBinder<T extends WineBarFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if source has no banner_img. Binding then
    // stops here instead of leaving a null field behind.
    view = finder.findRequiredView(source, R.id.banner_img, "field 'mBannerImg' and method 'onClick'");
    target.mBannerImg = finder.castView(view, R.id.banner_img, "field 'mBannerImg'");
    // The debouncing listener filters out clicks that arrive in quick succession. This handler and
    // the six below all call the same target.onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wine_iv_cover0, "field 'mWineIvCover0' and method 'onClick'");
    target.mWineIvCover0 = finder.castView(view, R.id.wine_iv_cover0, "field 'mWineIvCover0'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wine_iv_cover1, "field 'mWineIvCover1' and method 'onClick'");
    target.mWineIvCover1 = finder.castView(view, R.id.wine_iv_cover1, "field 'mWineIvCover1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wine_iv_cover2, "field 'mWineIvCover2' and method 'onClick'");
    target.mWineIvCover2 = finder.castView(view, R.id.wine_iv_cover2, "field 'mWineIvCover2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wine_iv_cover3, "field 'mWineIvCover3' and method 'onClick'");
    target.mWineIvCover3 = finder.castView(view, R.id.wine_iv_cover3, "field 'mWineIvCover3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wine_iv_cover4, "field 'mWineIvCover4' and method 'onClick'");
    target.mWineIvCover4 = finder.castView(view, R.id.wine_iv_cover4, "field 'mWineIvCover4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wine_iv_cover5, "field 'mWineIvCover5' and method 'onClick'");
    target.mWineIvCover5 = finder.castView(view, R.id.wine_iv_cover5, "field 'mWineIvCover5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The recycler view is only bound here; its item clicks are handled by the adapter that the
    // fragment attaches later.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Clears each field that bind assigned, so the fragment does not keep references to views
    // after its view is destroyed.
    target.mBannerImg = null;
    target.mWineIvCover0 = null;
    target.mWineIvCover1 = null;
    target.mWineIvCover2 = null;
    target.mWineIvCover3 = null;
    target.mWineIvCover4 = null;
    target.mWineIvCover5 = null;
    target.mRecyclerView = null;
  }
}
