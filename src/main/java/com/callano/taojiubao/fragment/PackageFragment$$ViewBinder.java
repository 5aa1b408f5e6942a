/*
 * ButterKnife view binder for PackageFragment: bind stores the package image in mPackageImg and
 * routes clicks on that view to the fragment's onClick, and unbind clears the field.
 */
package com.callano.taojiubao.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callano.taojiubao.R;

public class PackageFragment$$ViewBinder<T extends PackageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.package_img, "field 'mPackageImg' and method 'onClick'");
    target.mPackageImg = finder.castView(view, R.id.package_img, "field 'mPackageImg'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap opens the product only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mPackageImg = null;
  }
}
