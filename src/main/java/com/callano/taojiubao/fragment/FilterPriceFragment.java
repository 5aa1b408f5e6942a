/*
 * Shows a list of price ranges, an "All" entry followed by the strings from R.array.price, and
 * passes the row the user picks to the registered OnFilterPriceListener. newInstance stores the
 * current selection in the arguments, and onCreate reads it before onCreateView runs, so init can
 * give it to the adapter. Picking a row or pressing back pops the top back-stack entry, so the
 * fragment expects to have been added with addToBackStack.
 */
package com.callano.taojiubao.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.adapter.FilterPriceAdapter;
import com.callano.taojiubao.listeners.OnItemClickLitener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FilterPriceFragment extends BaseFragment implements OnItemClickLitener {


    private View parentView;

    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;

    @Bind(R.id.filter_brand_recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Built in init with "All" at index 0, so each adapter position is one past its R.array.price
     * index: position 1 is strings[0].
     */
    private List<String> mLists;
    private FilterPriceAdapter mAdapter;

    /**
     * The selection read from the arguments, passed to the adapter. onItemClick uses a local
     * variable of the same name, so a pick never changes this field.
     */
    private String price_name;
    private String id;
    /**
     * Optional. When it is null, a pick only closes the screen.
     */
    private OnFilterPriceListener mOnFilterPriceListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so the root's layout_ attributes are not
        // resolved against container.
        parentView = inflater.inflate(R.layout.fragment_filter_brand, null);
        ButterKnife.bind(this, parentView);
        init();
        return parentView;
    }

    /**
     * onCreate reads "price_name" from getArguments(). Without this factory there are no arguments
     * and that read fails.
     */
    public static FilterPriceFragment newInstance(String price_name) {
        FilterPriceFragment mFilterPriceFragment = new FilterPriceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("price_name", price_name);
        mFilterPriceFragment.setArguments(bundle);
        return mFilterPriceFragment;
    }

    private void init() {
        String[] strings = getActivity().getResources().getStringArray(R.array.price);
        mLists = new ArrayList<>();
        mLists.add("全部");
        mLists.addAll(Arrays.asList(strings));
        mToolbarTitle.setText(R.string.price);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new FilterPriceAdapter(mLists, getActivity(), price_name);
        mRecyclerView.setAdapter(mAdapter);
        // This fragment is registered as the item listener, so row taps arrive in onItemClick.
        mAdapter.setmOnItemClickLitener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so price_name is already set when init builds the
        // adapter.
        price_name = getArguments().getString("price_name");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound views. Nothing may touch mToolbarTitle or mRecyclerView
        // after onDestroyView.
        ButterKnife.unbind(this);
    }


    @Override
    public void onItemClick(View view, int position) {
        // This is the adapter's label for the tapped row. It shadows the field of the same name.
        String price_name = mAdapter.getItem(position);

        if (mOnFilterPriceListener != null) {
            mOnFilterPriceListener.getPrice(price_name);
        }
        // The listener is notified before the pop, so it receives the pick while this fragment is
        // still attached.
        getActivity().getSupportFragmentManager().popBackStack();
    }


    @OnClick({R.id.back})
    public void onClick() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    public void setOnFilterPriceListener(OnFilterPriceListener onFilterPriceListener) {
        mOnFilterPriceListener = onFilterPriceListener;
    }

    /**
     * getPrice receives the label of the chosen row, for example the "All" entry when row 0 is
     * tapped.
     */
    public interface OnFilterPriceListener {
        void getPrice(String price_name);
    }
}
