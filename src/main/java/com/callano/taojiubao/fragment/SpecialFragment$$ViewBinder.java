/*
 * ButterKnife view binder for SpecialFragment: bind stores the special banner image and the
 * NoScrollGridView in the fragment, and unbind sets both fields back to null.
 */
package com.callano.taojiubao.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;
import com.callano.taojiubao.widget.NoScrollGridView;

public class SpecialFragment$$ViewBinder<T extends SpecialFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.special_img, "field 'mSpecialImg'");
    target.mSpecialImg = finder.castView(view, R.id.special_img, "field 'mSpecialImg'");
    // castView casts to the field's type, NoScrollGridView here, and the quoted name labels the
    // error if the cast fails.
    view = finder.findRequiredView(source, R.id.special_grid, "field 'mSpecialGrid'");
    target.mSpecialGrid = finder.castView(view, R.id.special_grid, "field 'mSpecialGrid'");
  }

  @Override public void unbind(T target) {
    target.mSpecialImg = null;
    target.mSpecialGrid = null;
  }
}
