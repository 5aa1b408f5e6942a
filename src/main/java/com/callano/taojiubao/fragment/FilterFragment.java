/*
 * Holds the current brand, price and origin filter and shows each as text on one screen.
 * newInstance stores the starting values in arguments, onCreate copies them into fields, and init
 * puts them on the condition texts. Taps are forwarded to OnFilterListener: the rows ask for a
 * picker, back asks to close, and the confirm view sends all five values. New picks come in
 * through onRefreshBrand, onRefreshPrice and onRefreshPlace. Each updates both the text and the
 * stored value that confirm will send.
 */
package com.callano.taojiubao.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.dokhttp.DOkHttp;

public class FilterFragment extends BaseFragment {
    /**
     * Current selection, which confirm and the choose callbacks send; after onCreate, only the
     * onRefresh methods change it.
     */
    private String brand_id;
    private String brand_name;
    private String place_id;
    private String place_name;
    /**
     * Holds a display text, not an id: onRefreshPrice stores the shown name here.
     */
    private String price;


    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;

    @Bind(R.id.right)
    TextView mRight;
    @Bind(R.id.filter_tv_condition_brand)
    TextView mTvBrand;
    @Bind(R.id.filter_tv_condition_price)
    TextView mTvPrice;
    @Bind(R.id.filter_tv_condition_place)
    TextView mTvPlace;

    private View parentView;
    private OnFilterListener mOnFilterListener;


    public static FilterFragment newInstance(String brand_id, String brand_name, String place_id, String place_name, String price) {
        FilterFragment fragment = new FilterFragment();
        Bundle args = new Bundle();
        args.putString("brand_id", brand_id);
        args.putString("brand_name", brand_name);
        args.putString("place_id", place_id);
        args.putString("place_name", place_name);
        args.putString("price", price);

        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        brand_id = getArguments().getString("brand_id");
        brand_name = getArguments().getString("brand_name");
        place_id = getArguments().getString("place_id");
        place_name = getArguments().getString("place_name");
        price = getArguments().getString("price");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_filter, null);
        ButterKnife.bind(this, parentView);
        init();
        return parentView;
    }

    private void init() {
        mToolbarTitle.setText(R.string.filter);
        // init sets texts only; colours stay as the layout defines them until an onRefresh call.
        mRight.setText("确定");

        mTvBrand.setText(brand_name);

        mTvPrice.setText(price);


        mTvPlace.setText(place_name);

    }

    /**
     * Any choice other than "全部" is highlighted; "全部" takes the row's plain colour back.
     */
    public void onRefreshBrand(String id, String name) {
        mTvBrand.setText(name);
        if (!name.equals("全部")) {
            mTvBrand.setTextColor(getActivity().getResources().getColor(R.color.primary));
        } else {
            mTvBrand.setTextColor(getActivity().getResources().getColor(R.color.text_color_little_black));
        }

        // Text and stored value change together, so confirm sends what is on screen.
        brand_id = id;
        brand_name = name;
    }

    /**
     * Same rule as onRefreshBrand but with no id; e.g. "全部" gives the plain colour and sets price
     * to "全部".
     */
    public void onRefreshPrice(String name) {
        mTvPrice.setText(name);
        if (!name.equals("全部")) {
            mTvPrice.setTextColor(getActivity().getResources().getColor(R.color.primary));
        } else {
            mTvPrice.setTextColor(getActivity().getResources().getColor(R.color.text_color_little_black));
        }

        price = name;
    }


    public void onRefreshPlace(String id, String name) {
        mTvPlace.setText(name);
        if (!name.equals("全部")) {
            mTvPlace.setTextColor(getActivity().getResources().getColor(R.color.primary));
        } else {
            mTvPlace.setTextColor(getActivity().getResources().getColor(R.color.text_color_little_black));
        }

        place_id = id;
        place_name = name;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any call tagged with this fragment before the view fields are cleared.
        DOkHttp.getInstance().mOkHttpClient.cancel(this);
        ButterKnife.unbind(this);
    }


    @OnClick({R.id.back, R.id.filter_ll_brand, R.id.filter_ll_price, R.id.filter_ll_place, R.id.right})
    public void onClick(View view) {
        // Each case calls the listener only if one is set; without one, a tap does nothing.
        switch (view.getId()) {
            // Confirm sends all five current values, including any never changed since
            // newInstance.
            case R.id.right:
                if (mOnFilterListener != null) {
                    mOnFilterListener.confirm(brand_id, brand_name, place_id, place_name, price);
                }
                break;
            case R.id.back:
                if (mOnFilterListener != null) {
                    mOnFilterListener.close();
                }
                break;
            case R.id.filter_ll_brand:
                if (mOnFilterListener != null) {
                    mOnFilterListener.chooseBrand(brand_id, brand_name);
                }
                break;
            case R.id.filter_ll_price:
                if (mOnFilterListener != null) {
                    mOnFilterListener.choosePrice(price);
                }
                break;
            case R.id.filter_ll_place:
                if (mOnFilterListener != null) {
                    mOnFilterListener.choosePlace(place_id, place_name);
                }
                break;
        }
    }

    public void setOnFilterListener(OnFilterListener onFilterListener) {
        this.mOnFilterListener = onFilterListener;
    }

    /**
     * The fragment only reports taps. choosePrice receives the price text, not an id, since price
     * is stored as shown.
     */
    public interface OnFilterListener {
        void chooseBrand(String id, String name);

        void choosePrice(String id);

        void choosePlace(String id, String name);

        void confirm(String brand_id, String brand_name, String place_id, String place_name, String price);

        void close();
    }
}
