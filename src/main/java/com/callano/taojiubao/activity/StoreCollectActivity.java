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
import com.callano.taojiubao.adapter.StoreCollectAdapter;
import com.callano.taojiubao.gobal.URL;
import com.callano.taojiubao.listeners.OnItemClickLitener;
import com.callano.taojiubao.model.StoreGson;
import com.callano.taojiubao.model.StoreData;
import com.squareup.okhttp.FormEncodingBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店收藏：收藏的门店，点开门店详情；回到本页时重新读取，在详情里取消的收藏随之消失。
 */
public class StoreCollectActivity extends BaseActivity implements OnItemClickLitener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView tvTitle;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private List<StoreData> mList = new ArrayList<>();
    private StoreCollectAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.collected_stores);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        mAdapter = new StoreCollectAdapter(mList, this);
        mAdapter.setmOnItemClickLitener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        post(URL.COLLECT_STORE_LIST, new FormEncodingBuilder().add("token", mUserInfoXML.getToken()).build(),
                StoreGson.class, new OnOk<StoreGson>() {
                    @Override
                    public void onOk(StoreGson result) {
                        mList.clear();
                        mList.addAll(result.getResponse());
                        mAdapter.setDatas(mList);
                    }
                });
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, StoreDetailActivity.class);
        intent.putExtra("id", mAdapter.getItem(position).getId());
        intent.putExtra("title", mAdapter.getItem(position).getStore_name());
        startActivity(intent);
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
