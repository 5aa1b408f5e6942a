/*
 * Binds the exchange screen's layout views to the activity's fields and sends taps on seven of
 * them to the activity's single buttonClick handler. bind looks up each id through the Finder,
 * casts the view to the field's type and, for the clickable views, attaches a listener that
 * forwards the tapped view. unbind clears the same fifteen fields so the activity stops holding
 * views once it is torn down. bind must run before the activity touches any of these fields.
 */
package com.callano.taojiubao.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callano.taojiubao.R;

public class GameExchangeAvtivity$$ViewBinder<T extends com.callano.taojiubao.activity.GameExchangeAvtivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the id is absent from the layout, using the quoted description in
   * its message, so a renamed or removed layout id fails here rather than later as a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call attaches to the view
    // found just before it.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.toolbar_title, "field 'tvTitle'");
    // The description names both the field and the click method because this view fills a field
    // and also takes a listener.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'buttonClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener suppresses a rapid repeat click, so a double tap on back or submit
    // does not run buttonClick twice. The handler gets the tapped view, and buttonClick tells the
    // seven sources apart by its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // target is final, so the anonymous listener can capture it and call back into the
          // activity.
          target.buttonClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_game_exchange_area, "field 'tvGameExchangeArea' and method 'buttonClick'");
    target.tvGameExchangeArea = finder.castView(view, R.id.tv_game_exchange_area, "field 'tvGameExchangeArea'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.buttonClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_game_exchange_shop, "field 'tvGameExchangeShop' and method 'buttonClick'");
    target.tvGameExchangeShop = finder.castView(view, R.id.tv_game_exchange_shop, "field 'tvGameExchangeShop'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.buttonClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_game_exchange_shop2, "field 'tvGameExchangeShop2' and method 'buttonClick'");
    target.tvGameExchangeShop2 = finder.castView(view, R.id.tv_game_exchange_shop2, "field 'tvGameExchangeShop2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.buttonClick(p0);
        }
      });
    // These views, such as the two section layouts, the input fields and the amount label, are
    // only read or shown and hidden by the activity, so they get no listener.
    view = finder.findRequiredView(source, R.id.lin_game_exchange_ziti, "field 'linGameExchangeZiti'");
    target.linGameExchangeZiti = finder.castView(view, R.id.lin_game_exchange_ziti, "field 'linGameExchangeZiti'");
    view = finder.findRequiredView(source, R.id.tv_game_exchange_deliver_addr, "field 'tvGameExchangeDeliverAddr'");
    target.tvGameExchangeDeliverAddr = finder.castView(view, R.id.tv_game_exchange_deliver_addr, "field 'tvGameExchangeDeliverAddr'");
    view = finder.findRequiredView(source, R.id.et_game_exchange_get_name, "field 'etGameExchangeGetName'");
    target.etGameExchangeGetName = finder.castView(view, R.id.et_game_exchange_get_name, "field 'etGameExchangeGetName'");
    view = finder.findRequiredView(source, R.id.tv_game_exchange_get_phone, "field 'tvGameExchangeGetPhone'");
    target.tvGameExchangeGetPhone = finder.castView(view, R.id.tv_game_exchange_get_phone, "field 'tvGameExchangeGetPhone'");
    view = finder.findRequiredView(source, R.id.lin_game_exchange_kuaidi, "field 'linGameExchangeKuaidi'");
    target.linGameExchangeKuaidi = finder.castView(view, R.id.lin_game_exchange_kuaidi, "field 'linGameExchangeKuaidi'");
    view = finder.findRequiredView(source, R.id.tv_game_exchange_money, "field 'tvGameExchangeMoney'");
    target.tvGameExchangeMoney = finder.castView(view, R.id.tv_game_exchange_money, "field 'tvGameExchangeMoney'");
    view = finder.findRequiredView(source, R.id.tv_game_exchange_ziti, "field 'tvGameExchangeZiti' and method 'buttonClick'");
    target.tvGameExchangeZiti = finder.castView(view, R.id.tv_game_exchange_ziti, "field 'tvGameExchangeZiti'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.buttonClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_game_exchange_kuaidi, "field 'tvGameExchangeKuaidi' and method 'buttonClick'");
    target.tvGameExchangeKuaidi = finder.castView(view, R.id.tv_game_exchange_kuaidi, "field 'tvGameExchangeKuaidi'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.buttonClick(p0);
        }
      });
    // The submit button is the last clickable view; its tap starts validation and the order
    // request in buttonClick.
    view = finder.findRequiredView(source, R.id.exchange_btn_submit, "field 'exchangeBtnSubmit' and method 'buttonClick'");
    target.exchangeBtnSubmit = finder.castView(view, R.id.exchange_btn_submit, "field 'exchangeBtnSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.buttonClick(p0);
        }
      });
  }

  /**
   * Nulls every field set in bind; the listeners stay on the views themselves, which are released
   * along with the layout.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.back = null;
    target.toolbar = null;
    target.tvGameExchangeArea = null;
    target.tvGameExchangeShop = null;
    target.tvGameExchangeShop2 = null;
    target.linGameExchangeZiti = null;
    target.tvGameExchangeDeliverAddr = null;
    target.etGameExchangeGetName = null;
    target.tvGameExchangeGetPhone = null;
    target.linGameExchangeKuaidi = null;
    target.tvGameExchangeMoney = null;
    target.tvGameExchangeZiti = null;
    target.tvGameExchangeKuaidi = null;
    target.exchangeBtnSubmit = null;
  }
}
