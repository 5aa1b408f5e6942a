/*
 * Connects SeckilFragment1 to its layout. bind finds thirteen views by id, casts each to its
 * field's type and assigns it, then attaches click handlers to three container views that all call
 * the fragment's single onClick, which branches on the view id. Every lookup is required, so a
 * missing id makes bind fail with the field or method name given in the description string. unbind
 * reverses only the field assignments.
 */
package com.callano.taojiubao.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callano.taojiubao.R;
import com.callano.taojiubao.widget.countdown.CountdownView;

public class SeckilFragment1$$ViewBinder<T extends SeckilFragment1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup; each castView result is stored in its field
    // before the next find overwrites the local.
    View view;
    view = finder.findRequiredView(source, R.id.seckill_count_dount_view, "field 'mCountDountView'");
    target.mCountDountView = finder.castView(view, R.id.seckill_count_dount_view, "field 'mCountDountView'");
    view = finder.findRequiredView(source, R.id.seckill_iv_cover1, "field 'mSeckillIvCover1'");
    target.mSeckillIvCover1 = finder.castView(view, R.id.seckill_iv_cover1, "field 'mSeckillIvCover1'");
    view = finder.findRequiredView(source, R.id.seckill_tv_title1, "field 'mSeckillTvTitle1'");
    target.mSeckillTvTitle1 = finder.castView(view, R.id.seckill_tv_title1, "field 'mSeckillTvTitle1'");
    view = finder.findRequiredView(source, R.id.seckill_tv_price1, "field 'mSeckillTvPrice1'");
    target.mSeckillTvPrice1 = finder.castView(view, R.id.seckill_tv_price1, "field 'mSeckillTvPrice1'");
    view = finder.findRequiredView(source, R.id.seckill_tv_original_price1, "field 'mSeckillTvOriginalPrice1'");
    target.mSeckillTvOriginalPrice1 = finder.castView(view, R.id.seckill_tv_original_price1, "field 'mSeckillTvOriginalPrice1'");
    view = finder.findRequiredView(source, R.id.seckill_iv_cover2, "field 'mSeckillIvCover2'");
    target.mSeckillIvCover2 = finder.castView(view, R.id.seckill_iv_cover2, "field 'mSeckillIvCover2'");
    view = finder.findRequiredView(source, R.id.seckill_tv_title2, "field 'mSeckillTvTitle2'");
    target.mSeckillTvTitle2 = finder.castView(view, R.id.seckill_tv_title2, "field 'mSeckillTvTitle2'");
    view = finder.findRequiredView(source, R.id.seckill_tv_price2, "field 'mSeckillTvPrice2'");
    target.mSeckillTvPrice2 = finder.castView(view, R.id.seckill_tv_price2, "field 'mSeckillTvPrice2'");
    view = finder.findRequiredView(source, R.id.seckill_tv_original_price2, "field 'mSeckillTvOriginalPrice2'");
    target.mSeckillTvOriginalPrice2 = finder.castView(view, R.id.seckill_tv_original_price2, "field 'mSeckillTvOriginalPrice2'");
    view = finder.findRequiredView(source, R.id.special_iv_cover, "field 'mSpecialIvCover'");
    target.mSpecialIvCover = finder.castView(view, R.id.special_iv_cover, "field 'mSpecialIvCover'");
    view = finder.findRequiredView(source, R.id.special_tv_title, "field 'mSpecialTvTitle'");
    target.mSpecialTvTitle = finder.castView(view, R.id.special_tv_title, "field 'mSpecialTvTitle'");
    view = finder.findRequiredView(source, R.id.special_tv_price, "field 'mSpecialTvPrice'");
    target.mSpecialTvPrice = finder.castView(view, R.id.special_tv_price, "field 'mSpecialTvPrice'");
    view = finder.findRequiredView(source, R.id.special_tv_original_price, "field 'mSpecialTvOriginalPrice'");
    target.mSpecialTvOriginalPrice = finder.castView(view, R.id.special_tv_original_price, "field 'mSpecialTvOriginalPrice'");
    // The click containers are looked up only to attach listeners and get no field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.seckill_ll_1, "method 'onClick'");
    // DebouncingOnClickListener ignores another click until the re-enable it posts to the main
    // thread has run, so a quick double tap reaches onClick once. doClick forwards the clicked
    // view so that onClick can tell the containers apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.seckill_ll_2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.special_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling the fields when the view is destroyed stops the fragment from holding the old view
   * tree; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mCountDountView = null;
    target.mSeckillIvCover1 = null;
    target.mSeckillTvTitle1 = null;
    target.mSeckillTvPrice1 = null;
    target.mSeckillTvOriginalPrice1 = null;
    target.mSeckillIvCover2 = null;
    target.mSeckillTvTitle2 = null;
    target.mSeckillTvPrice2 = null;
    target.mSeckillTvOriginalPrice2 = null;
    target.mSpecialIvCover = null;
    target.mSpecialTvTitle = null;
    target.mSpecialTvPrice = null;
    target.mSpecialTvOriginalPrice = null;
  }
}
