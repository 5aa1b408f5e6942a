/*
 * Connects ExchangeAvtivity's thirteen view fields to views in its layout and sends clicks on the
 * back and submit views to its buttonClick method. bind looks up each id in the source with
 * findRequiredView, casts the view to the field's declared type and stores it on the target.
 * unbind clears the same thirteen fields so the target stops holding the views. bind must run
 * after the layout is set, because every lookup is required. The description strings only name the
 * field or method in the message reported when a view cannot be found.
 */
package com.callano.taojiubao.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callano.taojiubao.R;

public class ExchangeAvtivity$$ViewBinder<T extends com.callano.taojiubao.activity.ExchangeAvtivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so a listener has to be attached before the next
    // lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.toolbar_title, "field 'tvTitle'");
    // The back view is both stored and given a click listener, so its description names both uses.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'buttonClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession until it re-enables
    // itself, so a fast double tap reaches buttonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_exchange_point, "field 'tvExchangePoint'");
    target.tvExchangePoint = finder.castView(view, R.id.tv_exchange_point, "field 'tvExchangePoint'");
    view = finder.findRequiredView(source, R.id.et_exchange_point_num, "field 'etExchangePointNum'");
    target.etExchangePointNum = finder.castView(view, R.id.et_exchange_point_num, "field 'etExchangePointNum'");
    view = finder.findRequiredView(source, R.id.et_exchange_name, "field 'etExchangeName'");
    target.etExchangeName = finder.castView(view, R.id.et_exchange_name, "field 'etExchangeName'");
    view = finder.findRequiredView(source, R.id.et_exchange_phone, "field 'etExchangePhone'");
    target.etExchangePhone = finder.castView(view, R.id.et_exchange_phone, "field 'etExchangePhone'");
    view = finder.findRequiredView(source, R.id.et_exchange_bank_name, "field 'etExchangeBankName'");
    target.etExchangeBankName = finder.castView(view, R.id.et_exchange_bank_name, "field 'etExchangeBankName'");
    view = finder.findRequiredView(source, R.id.et_exchange_bank_num, "field 'etExchangeBankNum'");
    target.etExchangeBankNum = finder.castView(view, R.id.et_exchange_bank_num, "field 'etExchangeBankNum'");
    view = finder.findRequiredView(source, R.id.et_exchange_id, "field 'etExchangeId'");
    target.etExchangeId = finder.castView(view, R.id.et_exchange_id, "field 'etExchangeId'");
    // The submit button shares buttonClick with back, and buttonClick tells the two apart by view
    // id.
    view = finder.findRequiredView(source, R.id.exchange_btn_submit, "field 'exchangeBtnSubmit' and method 'buttonClick'");
    target.exchangeBtnSubmit = finder.castView(view, R.id.exchange_btn_submit, "field 'exchangeBtnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_exchange, "field 'lin_exchange'");
    target.lin_exchange = finder.castView(view, R.id.lin_exchange, "field 'lin_exchange'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners set in bind stay on the views.
    target.tvTitle = null;
    target.back = null;
    target.toolbar = null;
    target.tvExchangePoint = null;
    target.etExchangePointNum = null;
    target.etExchangeName = null;
    target.etExchangePhone = null;
    target.etExchangeBankName = null;
    target.etExchangeBankNum = null;
    target.etExchangeId = null;
    target.exchangeBtnSubmit = null;
    target.lin_exchange = null;
    target.webview = null;
  }
}
