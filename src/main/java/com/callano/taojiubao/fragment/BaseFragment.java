package com.callano.taojiubao.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.callano.taojiubao.activity.BaseActivity;
import com.callano.taojiubao.activity.CouponActivity;
import com.callano.taojiubao.activity.LoginActivity;
import com.callano.taojiubao.activity.ProductDetailActivity;
import com.callano.taojiubao.activity.StoreDetailActivity;
import com.callano.taojiubao.activity.WebDetailActivity;
import com.callano.taojiubao.model.CloudStore;
import com.callano.taojiubao.model.PagerItem;
import com.callano.taojiubao.utils.Tools;

/**
 * Base of the app's fragments: the progress dialog is the host activity's one. Subclasses inflate
 * and bind their own views.
 */
public class BaseFragment extends Fragment {

    /**
     * Does nothing while the fragment is not attached.
     */
    public void showProgressDialog() {
        // Also does nothing when the host is not a BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgressDialog();
        }
    }

    public void dismissProgressDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissProgressDialog();
        }
    }

    /**
     * A dialog this fragment showed goes with its views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissProgressDialog();
    }

    /**
     * Opens what a tapped banner names by its advert type (1: coupons, or login first; 2: goods;
     * 3: a store; 4: a web page). The default picture has no type and opens nothing.
     */
    protected void openBanner(PagerItem pagerItem) {
        // The constant comes first, so a null type matches nothing.
        if ("1".equals(pagerItem.getAdv_type())) {
            // Coupons need a signed-in user. Otherwise only the login screen opens, and the
            // coupons are not opened from here afterwards.
            if (Tools.checkUserLogin(getActivity())) {
                Intent intent = new Intent(getActivity(), CouponActivity.class);
                startActivity(intent);
            } else {
                Intent intentlogin = new Intent(getActivity(), LoginActivity.class);
                startActivity(intentlogin);
            }
        } else if ("2".equals(pagerItem.getAdv_type())) {
            Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
            // For goods, the web URL field carries the goods id.
            intent.putExtra("id", pagerItem.getWebUrl());
            startActivity(intent);
        } else if ("3".equals(pagerItem.getAdv_type())) {
            CloudStore store = new CloudStore();
            // For stores it carries the store id, wrapped in a CloudStore.
            store.setStoreId(pagerItem.getWebUrl());
            Intent intentStore = new Intent(getActivity(), StoreDetailActivity.class);
            intentStore.putExtra("store", store);
            startActivity(intentStore);
        } else if ("4".equals(pagerItem.getAdv_type())) {
            Intent intentWeb = new Intent(getActivity(), WebDetailActivity.class);
            intentWeb.putExtra("url", pagerItem.getWebUrl());
            // The title and description go along to the web page screen.
            intentWeb.putExtra("title", pagerItem.getName());
            intentWeb.putExtra("desc", pagerItem.getDesc());
            startActivity(intentWeb);
        }
    }
}
