/*
 * Lists push messages stored in a local database and opens a tapped message in a web detail
 * screen. onCreate binds views, sets up the toolbar and the RecyclerView adapter, then loads the
 * list from MessageListDao. The right toolbar button deletes all stored messages and reloads, so
 * the list empties. The adapter is the only holder of the displayed data, and clicks read items
 * back from it by position.
 */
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
import com.callano.taojiubao.adapter.MyMessageAdapter;
import com.callano.taojiubao.db.MessageListDao;
import com.callano.taojiubao.listeners.OnItemClickLitener;
import com.callano.taojiubao.model.PushMessageGson;

import java.util.ArrayList;
import java.util.List;

public class MyMessageActivity extends BaseActivity implements OnItemClickLitener {

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.toolbar_title)
    TextView tvTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    private MyMessageAdapter mAdapter;
    private List<PushMessageGson> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message);
        ButterKnife.bind(this);
        initToolBar();
        init();
        getData();
    }

    /**
     * The Toolbar title is set to an empty string so only the separate tvTitle text view shows a
     * title. Setting it before setSupportActionBar keeps the action bar from showing its own
     * label.
     */
    private void initToolBar(){
        right.setText(R.string.clear_all);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tvTitle.setText(R.string.my_message);
    }

    private void init(){
        mAdapter = new MyMessageAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setmOnItemClickLitener(this);
    }

    /**
     * Each extra is read from the adapter item at the clicked position, so the position must be in
     * range of the data last passed to setDatas.
     */
    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this,WebDetailActivity.class);
        intent.putExtra("url",mAdapter.getItem(position).getUrl());
        intent.putExtra("title", mAdapter.getItem(position).getTitle());
        intent.putExtra("desc", mAdapter.getItem(position).getDescription());
        startActivity(intent);
    }

    /**
     * Each call builds a new DAO and replaces list with what getMessageList returns, so the screen
     * always shows the current database contents.
     */
    private void getData(){
        MessageListDao dao = new MessageListDao(this);
        if(list == null ){
            list = new ArrayList<>();
        }
        list.removeAll(list);
        list = dao.getMessageList();
        mAdapter.setDatas(list);
    }

    /**
     * Reloading right after the delete pushes the now-empty result to the adapter.
     */
    private void deleteData(){
        MessageListDao dao = new MessageListDao(this);
        dao.deleteData();
        getData();
    }

    @OnClick({
            R.id.back,
            R.id.right
    })
    public void onClick(View view) {
        // The right button and the back button share this handler, and any other id is ignored.
        switch (view.getId()){
            case R.id.right:
                deleteData();
                break;
            case R.id.back:
                finish();
                break;
        }
    }
}
