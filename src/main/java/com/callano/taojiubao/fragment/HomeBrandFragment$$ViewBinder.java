/*
 * Connects HomeBrandFragment to its layout. Each bound field is found by id and cast to its
 * declared type, and four views get debounced click listeners. The large image calls the
 * no-argument onClick. The three product rows call onClick(View) with the tapped view, so the
 * fragment can switch on its id. unbind clears the fourteen view fields but leaves the listeners
 * on their views.
 */
package com.callano.taojiubao.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callano.taojiubao.R;
import com.callano.taojiubao.widget.ScaleImageView;

public class HomeBrandFragment$$ViewBinder<T extends HomeBrandFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // explosion_img is both a field and a click target, so one lookup feeds both the cast and the
    // listener.
    view = finder.findRequiredView(source, R.id.explosion_img, "field 'mHotImg' and method 'onClick'");
    target.mHotImg = finder.castView(view, R.id.explosion_img, "field 'mHotImg'");
    // DebouncingOnClickListener collapses rapid repeated taps into a single doClick, so a double
    // tap does not run the handler twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.explosion_recyclerview, "field 'hotRecycleview'");
    target.hotRecycleview = finder.castView(view, R.id.explosion_recyclerview, "field 'hotRecycleview'");
    // The first cover is bound from list_iv_cover. The second and third covers use
    // explosion_iv_cover1 and explosion_iv_cover2.
    view = finder.findRequiredView(source, R.id.list_iv_cover, "field 'mIvCover0'");
    target.mIvCover0 = finder.castView(view, R.id.list_iv_cover, "field 'mIvCover0'");
    view = finder.findRequiredView(source, R.id.explosion_tv_title0, "field 'mTvTitle0'");
    target.mTvTitle0 = finder.castView(view, R.id.explosion_tv_title0, "field 'mTvTitle0'");
    view = finder.findRequiredView(source, R.id.explosion_tv_price0, "field 'mTvPrice0'");
    target.mTvPrice0 = finder.castView(view, R.id.explosion_tv_price0, "field 'mTvPrice0'");
    view = finder.findRequiredView(source, R.id.explosion_tv_original_price0, "field 'mTvOriginalPrice0'");
    target.mTvOriginalPrice0 = finder.castView(view, R.id.explosion_tv_original_price0, "field 'mTvOriginalPrice0'");
    view = finder.findRequiredView(source, R.id.explosion_iv_cover1, "field 'mIvCover1'");
    target.mIvCover1 = finder.castView(view, R.id.explosion_iv_cover1, "field 'mIvCover1'");
    view = finder.findRequiredView(source, R.id.explosion_tv_title1, "field 'mTvTitle1'");
    target.mTvTitle1 = finder.castView(view, R.id.explosion_tv_title1, "field 'mTvTitle1'");
    view = finder.findRequiredView(source, R.id.explosion_tv_price1, "field 'mTvPrice1'");
    target.mTvPrice1 = finder.castView(view, R.id.explosion_tv_price1, "field 'mTvPrice1'");
    view = finder.findRequiredView(source, R.id.explosion_tv_original_price1, "field 'mTvOriginalPrice1'");
    target.mTvOriginalPrice1 = finder.castView(view, R.id.explosion_tv_original_price1, "field 'mTvOriginalPrice1'");
    view = finder.findRequiredView(source, R.id.explosion_iv_cover2, "field 'mIvCover2'");
    target.mIvCover2 = finder.castView(view, R.id.explosion_iv_cover2, "field 'mIvCover2'");
    view = finder.findRequiredView(source, R.id.explosion_tv_title2, "field 'mTvTitle2'");
    target.mTvTitle2 = finder.castView(view, R.id.explosion_tv_title2, "field 'mTvTitle2'");
    view = finder.findRequiredView(source, R.id.explosion_tv_price2, "field 'mTvPrice2'");
    target.mTvPrice2 = finder.castView(view, R.id.explosion_tv_price2, "field 'mTvPrice2'");
    view = finder.findRequiredView(source, R.id.explosion_tv_original_price2, "field 'mTvOriginalPrice2'");
    target.mTvOriginalPrice2 = finder.castView(view, R.id.explosion_tv_original_price2, "field 'mTvOriginalPrice2'");
    // The three row containers are only click targets and are kept in no field, so unbind has
    // nothing to null for them.
    view = finder.findRequiredView(source, R.id.explosion_ll1, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // p0 is the view that was tapped. Passing it along lets onClick(View) tell
          // explosion_ll1, explosion_ll2 and explosion_ll3 apart by id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.explosion_ll2, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.explosion_ll3, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clearing the fields drops the fragment's references to its destroyed views. Any later access
   * through them throws a NullPointerException instead of touching a stale view.
   */
  @Override public void unbind(T target) {
    target.mHotImg = null;
    target.hotRecycleview = null;
    target.mIvCover0 = null;
    target.mTvTitle0 = null;
    target.mTvPrice0 = null;
    target.mTvOriginalPrice0 = null;
    target.mIvCover1 = null;
    target.mTvTitle1 = null;
    target.mTvPrice1 = null;
    target.mTvOriginalPrice1 = null;
    target.mIvCover2 = null;
    target.mTvTitle2 = null;
    target.mTvPrice2 = null;
    target.mTvOriginalPrice2 = null;
  }
}
