/*
 * Binds the six views of one address row into an AddressAdapter.ViewHolder: the address, name and
 * mobile texts, the edit and delete labels, and the default checkbox. The holder's constructor
 * triggers bind against its item view, and unbind clears the same six fields.
 */
package com.callano.taojiubao.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;

public class AddressAdapter$ViewHolder$$ViewBinder<T extends AddressAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id must exist in the row view, or findRequiredView throws with the quoted field name.
    view = finder.findRequiredView(source, R.id.address_tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.address_tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.address_tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.address_tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.address_tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.address_tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.address_tv_edit, "field 'tvEdit'");
    target.tvEdit = finder.castView(view, R.id.address_tv_edit, "field 'tvEdit'");
    view = finder.findRequiredView(source, R.id.address_tv_delete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.address_tv_delete, "field 'tvDelete'");
    // castView throws if the found view cannot be cast to the field's type, here CheckBox.
    view = finder.findRequiredView(source, R.id.address_cb_default, "field 'cbDefault'");
    target.cbDefault = finder.castView(view, R.id.address_cb_default, "field 'cbDefault'");
  }

  public void unbind(T target) {
    target.tvAddress = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvEdit = null;
    target.tvDelete = null;
    target.cbDefault = null;
  }
}
