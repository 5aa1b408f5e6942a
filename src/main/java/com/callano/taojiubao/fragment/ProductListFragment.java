/*
 * Fragment showing a product list for one FilterCondition. The condition travels in the arguments
 * Bundle from newInstance and is read back in onCreate. onCreateView sets up an empty adapter and
 * then calls getProduct, which picks one of two endpoints and posts every condition field as a
 * form. The reply is parsed as HotGson and fills the adapter. Requests carry the fragment as their
 * OkHttp tag, so onDestroyView can cancel any that are still pending.
 */
package com.callano.taojiubao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.callano.taojiubao.R;
import com.callano.taojiubao.activity.ProductDetailActivity;
import com.callano.taojiubao.adapter.ProductListAdapter;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.gobal.URL;
import com.callano.taojiubao.listeners.OnItemClickLitener;
import com.callano.taojiubao.model.FilterCondition;
import com.callano.taojiubao.model.HotGson;
import com.callano.taojiubao.utils.JsonUtils;
import com.callano.taojiubao.utils.ToastUtil;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;

/**
 * 商品列表：按 ProductListActivity 给的筛选条件取商品，点一项进入商品详情。排序或筛选一变，
 * ProductListActivity 就换上一个新的实例。
 */
public class ProductListFragment extends BaseFragment implements OnItemClickLitener {

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Created empty in onCreateView; getProduct later fills it with the reply's list.
     */
    private ProductListAdapter mAdapter;
    /**
     * Taken from the "condition" argument; getProduct reads every request field from it.
     */
    private FilterCondition mCondition;

    public static ProductListFragment newInstance(FilterCondition condition) {
        ProductListFragment fragment = new ProductListFragment();
        Bundle bundle = new Bundle();
        // Stored under the "condition" key that onCreate reads, so the condition survives the
        // system recreating the fragment.
        bundle.putSerializable("condition", condition);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires creation through newInstance; otherwise getArguments() returns null and this
        // line throws.
        mCondition = (FilterCondition) getArguments().getSerializable("condition");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_list, container, false);
        ButterKnife.bind(this, view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no data so the list can be attached at once and filled when the reply
        // arrives.
        mAdapter = new ProductListAdapter(null, getActivity());
        mRecyclerView.setAdapter(mAdapter);
        // The fragment itself receives row clicks through onItemClick.
        mAdapter.setmOnItemClickLitener(this);
        getProduct();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every call tagged with this fragment, so no reply reaches the adapter after the
        // views are unbound.
        DOkHttp.getInstance().mOkHttpClient.cancel(this);
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
        // The row's goods_id is passed as the "id" extra of the detail screen.
        intent.putExtra("id", mAdapter.getItem(position).getGoods_id());
        startActivity(intent);
    }

    /**
     * 只按产地进来时取产地商品，其余取品牌商品；两个接口收同样的条件。
     */
    private void getProduct() {
        showProgressDialog();
        // Worked cases: brand_id "0" with c_id "5" uses WINE_PLACE_PRODUCT; brand_id "3" uses
        // PRODUCT_OF_BRAND whatever c_id is; brand_id "0" with c_id "0" also uses
        // PRODUCT_OF_BRAND.
        String url = "0".equals(mCondition.getBrand_id()) && !"0".equals(mCondition.getC_id())
                ? URL.WINE_PLACE_PRODUCT : URL.PRODUCT_OF_BRAND;
        RequestBody requestBody = new FormEncodingBuilder()
                .add("gc_id", mCondition.getGc_id())
                .add("brand_id", mCondition.getBrand_id())
                .add("c_id", mCondition.getC_id())
                .add("price_area", mCondition.getPrice_area())
                .add("sales_num", mCondition.getSales_num())
                .add("price", mCondition.getPrice())
                .add("evaluate_num", mCondition.getEvaluate_num())
                .add("new_display", mCondition.getNew_display())
                .build();
        Request request = new Request.Builder()
                .post(requestBody)
                .tag(this)
                .url(url)
                .build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                // The dialog is closed on failure as well, so it never stays on screen.
                dismissProgressDialog();
                ToastUtil.Short(R.string.network_anomaly);
            }

            @Override
            public void onResponse(String json) {
                // Dismissed before parsing, so every reply closes the dialog.
                dismissProgressDialog();
                try {
                    HotGson result = JsonUtils.deserialize(json, HotGson.class);
                    // Only code "200" replaces the list; any other code shows the server's msg and
                    // leaves the list as it was.
                    if (result.getCode().equals("200")) {
                        mAdapter.setDatas(result.getResponse());
                    } else {
                        ToastUtil.Short(result.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        });
    }
}
