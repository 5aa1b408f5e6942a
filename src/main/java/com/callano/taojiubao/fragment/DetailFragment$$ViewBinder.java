/*
 * Attaches the views of an inflated DetailFragment layout to the fragment's fields and its click
 * handler, and later detaches them. bind looks each id up in source through the finder, casts the
 * view to the field's type and stores it on the target. Seven ids also get a click listener that
 * forwards to target.onClick, and two of those also fill a field. unbind clears every field that
 * bind fills, so the fragment stops holding the view tree; DetailFragment reaches both through
 * ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView.
 */
package com.callano.taojiubao.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callano.taojiubao.R;

/**
 * The type parameter lets the same binder serve subclasses of DetailFragment, since the fields and
 * onClick it touches are inherited.
 */
public class DetailFragment$$ViewBinder<T extends DetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup; each pair of lines looks an id up and then casts that same
    // view to the field's declared type.
    View view;
    // findRequiredView throws if the id is missing from source, and the quoted text names the
    // field in the error. Every id here must exist in the inflated layout, and the first missing
    // one stops binding, leaving the later fields unset.
    view = finder.findRequiredView(source, R.id.banner_pager, "field 'mBannerPager'");
        // castView fails on a type mismatch, for example if banner_pager were not a ViewPager, and
        // reports the same field text.
        target.mBannerPager = finder.castView(view, R.id.banner_pager, "field 'mBannerPager'");
    view = finder.findRequiredView(source, R.id.banner_indicator, "field 'mBannerIndicator'");
        target.mBannerIndicator = finder.castView(view, R.id.banner_indicator, "field 'mBannerIndicator'");
    view = finder.findRequiredView(source, R.id.detail_tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.detail_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.detail_tv_price, "field 'mTvPrice'");
        target.mTvPrice = finder.castView(view, R.id.detail_tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.detail_tv_original_price, "field 'mTvOriginalPrice'");
        target.mTvOriginalPrice = finder.castView(view, R.id.detail_tv_original_price, "field 'mTvOriginalPrice'");
    view = finder.findRequiredView(source, R.id.detail_tv_coupon, "field 'mTvCouponPrice'");
        target.mTvCouponPrice = finder.castView(view, R.id.detail_tv_coupon, "field 'mTvCouponPrice'");
    view = finder.findRequiredView(source, R.id.amount_view, "field 'mAmountView'");
        target.mAmountView = finder.castView(view, R.id.amount_view, "field 'mAmountView'");
    view = finder.findRequiredView(source, R.id.comment_iv_head, "field 'mCommentIvHead'");
        target.mCommentIvHead = finder.castView(view, R.id.comment_iv_head, "field 'mCommentIvHead'");
    view = finder.findRequiredView(source, R.id.comment_tv_name, "field 'mCommentTvName'");
        target.mCommentTvName = finder.castView(view, R.id.comment_tv_name, "field 'mCommentTvName'");
    view = finder.findRequiredView(source, R.id.comment_ratingbar, "field 'mCommentRatingbar'");
        target.mCommentRatingbar = finder.castView(view, R.id.comment_ratingbar, "field 'mCommentRatingbar'");
    view = finder.findRequiredView(source, R.id.comment_tv_time, "field 'mCommentTvTime'");
        target.mCommentTvTime = finder.castView(view, R.id.comment_tv_time, "field 'mCommentTvTime'");
    view = finder.findRequiredView(source, R.id.comment_tv_content, "field 'mCommentTvContent'");
        target.mCommentTvContent = finder.castView(view, R.id.comment_tv_content, "field 'mCommentTvContent'");
    view = finder.findRequiredView(source, R.id.detail_tv_comment_num, "field 'mCommentTvNum'");
        target.mCommentTvNum = finder.castView(view, R.id.detail_tv_comment_num, "field 'mCommentTvNum'");
    // The WebView is bound under the slidedetails_behind id, so renaming that layout id means
    // changing it here and in the @Bind on mWebView.
    view = finder.findRequiredView(source, R.id.slidedetails_behind, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.slidedetails_behind, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.slidedetails, "field 'mSlidedetails'");
        target.mSlidedetails = finder.castView(view, R.id.slidedetails, "field 'mSlidedetails'");
    view = finder.findRequiredView(source, R.id.store_img, "field 'mStoreImg'");
        target.mStoreImg = finder.castView(view, R.id.store_img, "field 'mStoreImg'");
    view = finder.findRequiredView(source, R.id.store_tv_name, "field 'mStoreTvName'");
        target.mStoreTvName = finder.castView(view, R.id.store_tv_name, "field 'mStoreTvName'");
    // This id both fills a field and gets a click listener, so the description names both for the
    // error message.
    view = finder.findRequiredView(source, R.id.store_tv_distance, "field 'mStoreTvDistance' and method 'onClick'");
        target.mStoreTvDistance = finder.castView(view, R.id.store_tv_distance, "field 'mStoreTvDistance'");
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which
        // passes the view to the shared onClick, where the view id picks the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.store_tv_num, "field 'mStoreTvNum'");
        target.mStoreTvNum = finder.castView(view, R.id.store_tv_num, "field 'mStoreTvNum'");
    view = finder.findRequiredView(source, R.id.store_tv_address, "field 'mStoreTvAddress'");
        target.mStoreTvAddress = finder.castView(view, R.id.store_tv_address, "field 'mStoreTvAddress'");
    view = finder.findRequiredView(source, R.id.store_tv_contact, "field 'mStoreTvContact'");
        target.mStoreTvContact = finder.castView(view, R.id.store_tv_contact, "field 'mStoreTvContact'");
    // Same field-plus-listener pattern as the distance view; clicks go to onClick, which dials the
    // store number.
    view = finder.findRequiredView(source, R.id.store_tv_contact_mobile, "field 'mStoreTvMobile' and method 'onClick'");
        target.mStoreTvMobile = finder.castView(view, R.id.store_tv_contact_mobile, "field 'mStoreTvMobile'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.store_tv_sold, "field 'mStoreTvSold'");
        target.mStoreTvSold = finder.castView(view, R.id.store_tv_sold, "field 'mStoreTvSold'");
    view = finder.findRequiredView(source, R.id.store_cb_choose, "field 'mCheckBox'");
        target.mCheckBox = finder.castView(view, R.id.store_cb_choose, "field 'mCheckBox'");
    view = finder.findRequiredView(source, R.id.detail_tv_point, "field 'mTvPoint'");
        target.mTvPoint = finder.castView(view, R.id.detail_tv_point, "field 'mTvPoint'");
    // From here on the ids only get listeners and no field, so unbind has nothing to clear for
    // them, and their listeners stay on the views.
    view = finder.findRequiredView(source, R.id.detail_btn_all_store, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.detail_btn_all_comment, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.detail_btn_purchase, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.detail_ll_manual, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.detail_rl_store, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
  }

  /**
   * Sets each of the 25 fields filled by bind back to null, while the listeners stay on the views.
   * Any later use of one of these fields by the fragment throws a NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.mBannerPager = null;
    target.mBannerIndicator = null;
    target.mTvTitle = null;
    target.mTvPrice = null;
    target.mTvOriginalPrice = null;
    target.mTvCouponPrice = null;
    target.mAmountView = null;
    target.mCommentIvHead = null;
    target.mCommentTvName = null;
    target.mCommentRatingbar = null;
    target.mCommentTvTime = null;
    target.mCommentTvContent = null;
    target.mCommentTvNum = null;
    target.mWebView = null;
    target.mSlidedetails = null;
    target.mStoreImg = null;
    target.mStoreTvName = null;
    target.mStoreTvDistance = null;
    target.mStoreTvNum = null;
    target.mStoreTvAddress = null;
    target.mStoreTvContact = null;
    target.mStoreTvMobile = null;
    target.mStoreTvSold = null;
    target.mCheckBox = null;
    target.mTvPoint = null;
  }
}
