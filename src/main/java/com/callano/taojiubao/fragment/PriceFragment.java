/*
 * Shows the price ranges from the string-array resource price as a three-column grid, and opens
 * the product list for the tapped range within the category passed to newInstance. It makes no
 * network request. The adapter receives the fixed list once in init, and onItemClick sends the
 * range text itself together with the category id and title.
 */
package com.callano.taojiubao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.callano.taojiubao.R;
import com.callano.taojiubao.activity.ProductListActivity;
import com.callano.taojiubao.adapter.PriceAdapter;
import com.callano.taojiubao.listeners.OnItemClickLitener;
import com.callano.taojiubao.widget.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PriceFragment extends BaseFragment implements OnItemClickLitener {

    @Bind(R.id.price_recycleview)
    RecyclerView mPriceRecycleview;
    private String id, title;
    private PriceAdapter mAdapter;
    private View parentView;
    private List<String> mLists;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_price, null);
        ButterKnife.bind(this, parentView);
        init();
        return parentView;
    }

    public static PriceFragment newInstance(String id, String title) {
        PriceFragment fragment = new PriceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }


    private void init() {
        String[] prices = getActivity().getResources().getStringArray(R.array.price);
        mLists = new ArrayList<>();
        // Arrays.asList returns a fixed-size list backed by the resource array, so the list given
        // to the adapter cannot grow or shrink.
        mLists = Arrays.asList(prices);
        mPriceRecycleview.setLayoutManager(new FullyGridLayoutManager(getActivity(),3));

        mAdapter = new PriceAdapter(mLists, getActivity());
        mPriceRecycleview.setAdapter(mAdapter);
        mAdapter.setmOnItemClickLitener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the category id and title that newInstance stored; onItemClick forwards both.
        id = getArguments().getString("id");
        title = getArguments().getString("title");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // No request is started by this fragment, so there is nothing to cancel before unbinding.
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The tapped entry's text goes out unchanged as price_area, while place and brand are both
        // sent as "0".
        String price_area = mAdapter.getItem(position);
        Intent mIntent = new Intent(getActivity(), ProductListActivity.class);
        mIntent.putExtra("price_area", price_area);
        mIntent.putExtra("gc_id", id);
        mIntent.putExtra("title", title);
        mIntent.putExtra("place_id","0");
        mIntent.putExtra("brand_id","0");
        startActivity(mIntent);
    }
}
