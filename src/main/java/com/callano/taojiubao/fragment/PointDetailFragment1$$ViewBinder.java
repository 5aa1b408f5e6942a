/*
 * Wires PointDetailFragment1's five layout views into its fields by id, casting each to its
 * field's type: the list, two score text views, the score container and the upgrade button. unbind
 * nulls all five, so the fragment keeps no view references after its view is gone.
 */
package com.callano.taojiubao.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callano.taojiubao.R;

public class PointDetailFragment1$$ViewBinder<T extends com.callano.taojiubao.fragment.PointDetailFragment1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails, naming the field in its message, when the id is missing from
    // the inflated layout, so that layout must contain all five ids.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_my_point_vip_next_one_score, "field 'tv_my_point_vip_next_one_score'");
    target.tv_my_point_vip_next_one_score = finder.castView(view, R.id.tv_my_point_vip_next_one_score, "field 'tv_my_point_vip_next_one_score'");
    view = finder.findRequiredView(source, R.id.tv_my_point_vip_next_two_score, "field 'tv_my_point_vip_next_two_score'");
    target.tv_my_point_vip_next_two_score = finder.castView(view, R.id.tv_my_point_vip_next_two_score, "field 'tv_my_point_vip_next_two_score'");
    view = finder.findRequiredView(source, R.id.lin_my_point, "field 'lin_my_point'");
    target.lin_my_point = finder.castView(view, R.id.lin_my_point, "field 'lin_my_point'");
    view = finder.findRequiredView(source, R.id.btn_to_up, "field 'btn_to_up'");
    target.btn_to_up = finder.castView(view, R.id.btn_to_up, "field 'btn_to_up'");
  }

  /**
   * Must clear the same fields that bind sets; a field added to bind but not cleared here would
   * outlive the view.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.tv_my_point_vip_next_one_score = null;
    target.tv_my_point_vip_next_two_score = null;
    target.lin_my_point = null;
    target.btn_to_up = null;
  }
}
