package com.callano.taojiubao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.adapter.ProductListAdapter;
import com.callano.taojiubao.gobal.URL;
import com.callano.taojiubao.listeners.OnItemClickLitener;
import com.callano.taojiubao.model.HotGson;
import com.callano.taojiubao.model.ProductData;
import com.squareup.okhttp.FormEncodingBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品收藏：收藏的商品，点开商品详情；回到本页时重新读取，在详情里取消的收藏随之消失。
 */
public class ProductCollectActivity extends BaseActivity implements OnItemClickLitener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView tvTitle;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private List<ProductData> mList = new ArrayList<>();
    private ProductListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.product_collect);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        mAdapter = new ProductListAdapter(mList, this);
        mAdapter.setmOnItemClickLitener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        post(URL.COLLECT_PRODUCT_LIST, new FormEncodingBuilder().add("token", mUserInfoXML.getToken()).build(),
                HotGson.class, new OnOk<HotGson>() {
                    @Override
                    public void onOk(HotGson result) {
                        mList.clear();
                        mList.addAll(result.getResponse());
                        mAdapter.setDatas(mList);
                    }
                });
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, ProductDetailActivity.class);
        intent.putExtra("id", mAdapter.getItem(position).getGoods_id());
        startActivity(intent);
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
