/*
 * A template for the user's collection lists. A subclass passes a title resource, an endpoint and
 * a reply type to the constructor, and supplies the adapter and what to do with a result. onCreate
 * binds the shared layout and installs the adapter from createAdapter. Every onResume posts the
 * stored token through the base post, so the list is fetched again each time the screen comes back
 * to the front. Only a code 200 reply reaches show; the base handles every other code.
 */
package com.callano.taojiubao.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.listeners.OnItemClickLitener;
import com.callano.taojiubao.model.BaseGson;
import com.squareup.okhttp.FormEncodingBuilder;

/**
 * 收藏列表：标题、列表和返回；回到本页时重新读取，在详情里取消的收藏随之消失。子类给出标题、
 * 接口、适配器和点开的详情。
 */
public abstract class CollectActivity<G extends BaseGson> extends BaseActivity implements OnItemClickLitener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView tvTitle;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private final int title;
    private final String url;
    private final Class<G> type;

    /**
     * These values are fixed per subclass. title is a string resource id and is handed to setText.
     */
    protected CollectActivity(int title, String url, Class<G> type) {
        this.title = title;
        this.url = url;
        this.type = type;
    }

    /** The list's adapter, reporting taps to this screen. */
    protected abstract RecyclerView.Adapter createAdapter();

    /** Shows the collection the server answered. */
    protected abstract void show(G result);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        ButterKnife.bind(this);
        tvTitle.setText(title);
        // Clearing the toolbar's own title before setSupportActionBar leaves tvTitle as the only
        // title on screen.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(createAdapter());
    }

    @Override
    protected void onResume() {
        super.onResume();
        post(url, new FormEncodingBuilder().add("token", mUserInfoXML.getToken()).build(), type, new OnOk<G>() {
            @Override
            public void onOk(G result) {
                show(result);
            }
        });
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
