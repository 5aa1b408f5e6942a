/*
 * Connects a WineMuseumFragment's layout to its fields. bind looks up each required view by id in
 * the source and casts it into the matching target field. For the banner and the four cover
 * images, it also routes taps through a debouncing listener to the target's single onClick. unbind
 * undoes only the field half: it sets all six fields back to null so the fragment no longer holds
 * the views, while the listeners stay on the views. bind must run before the fragment touches any
 * of these fields.
 */
package com.callano.taojiubao.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callano.taojiubao.R;
import com.callano.taojiubao.widget.ScaleImageView;

public class WineMuseumFragment$$ViewBinder<T extends WineMuseumFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the layout; the quoted text names the field and
    // method in that error message.
    view = finder.findRequiredView(source, R.id.banner_img, "field 'mBannerImg' and method 'onClick'");
    target.mBannerImg = finder.castView(view, R.id.banner_img, "field 'mBannerImg'");
    // DebouncingOnClickListener drops further taps until the first has been handled, so a quick
    // double tap on one image reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wine_museum_iv_cover0, "field 'mWineMuseumIvCover0' and method 'onClick'");
    target.mWineMuseumIvCover0 = finder.castView(view, R.id.wine_museum_iv_cover0, "field 'mWineMuseumIvCover0'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wine_museum_iv_cover1, "field 'mWineMuseumIvCover1' and method 'onClick'");
    target.mWineMuseumIvCover1 = finder.castView(view, R.id.wine_museum_iv_cover1, "field 'mWineMuseumIvCover1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wine_museum_iv_cover2, "field 'mWineMuseumIvCover2' and method 'onClick'");
    target.mWineMuseumIvCover2 = finder.castView(view, R.id.wine_museum_iv_cover2, "field 'mWineMuseumIvCover2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wine_museum_iv_cover3, "field 'mWineMuseumIvCover3' and method 'onClick'");
    target.mWineMuseumIvCover3 = finder.castView(view, R.id.wine_museum_iv_cover3, "field 'mWineMuseumIvCover3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The recycler view gets no click listener here; the fragment wires item taps through its
    // adapter instead.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mBannerImg = null;
    target.mWineMuseumIvCover0 = null;
    target.mWineMuseumIvCover1 = null;
    target.mWineMuseumIvCover2 = null;
    target.mWineMuseumIvCover3 = null;
    target.mRecyclerView = null;
  }
}
