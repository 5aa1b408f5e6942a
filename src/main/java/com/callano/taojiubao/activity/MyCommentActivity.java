/*
 * Shows a comment the user already left on an order item: text, star rating and attached photos.
 * The order id, item id and cover image url come from the starting Intent. onCreate binds the
 * views, init fills the static parts and sets up the photo grid, and getComment posts the ids plus
 * the user token and fills the views from the reply. Tapping a photo opens a pager over the
 * current photo list, starting at the tapped index.
 */
package com.callano.taojiubao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.adapter.CommentPhotoAdapter;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.model.BaseGson;
import com.callano.taojiubao.model.MyCommentGson;
import com.callano.taojiubao.photo.PhotoPagerActivity;
import com.callano.taojiubao.utils.ImageLoadProxy;
import com.callano.taojiubao.utils.JsonUtils;
import com.callano.taojiubao.utils.ToastUtil;
import com.callano.taojiubao.widget.NoScrollGridView;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;
import java.util.ArrayList;

public class MyCommentActivity extends BaseActivity {

    /**
     * Read from the Intent in init. A missing extra leaves the field null, and that value is then
     * passed on as is.
     */
    private String recId,imgUrl,orderId;
    public static final int REQUEST_CODE=1;

    CommentPhotoAdapter photoAdapter;
    /**
     * Shared by the grid adapter and the item-click listener. It starts empty, so the grid shows
     * nothing until getComment succeeds.
     */
    ArrayList<String> selectedPhotos = new ArrayList<>();

    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.comment_iv_cover)
    ImageView mIvCover;
    @Bind(R.id.comment_edt_content)
    TextView mTvContent;
    @Bind(R.id.comment_ratingbar)
    RatingBar mRatingbar;
    @Bind(R.id.grid_view)
    NoScrollGridView mGridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_comment);
        // Must run before init and getComment, which both use the bound views.
        ButterKnife.bind(this);
        init();
        getComment();
    }

    private void init(){
        mToolbarTitle.setText(R.string.my_comment);
        // The bar only displays the stored score.
        mRatingbar.setFocusable(false);
        orderId = getIntent().getStringExtra("orderId");
        recId = getIntent().getStringExtra("recId");
        imgUrl = getIntent().getStringExtra("imgUrl");
        ImageLoadProxy.displayImageWithLoadingPicture(imgUrl, mIvCover, R.drawable.default_load_img);

        photoAdapter = new CommentPhotoAdapter(MyCommentActivity.this,selectedPhotos);
        mGridView.setAdapter(photoAdapter);
        // The listener reads selectedPhotos when a tap happens, not when it is attached. It
        // therefore sees the list put in place by getComment.
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyCommentActivity.this,PhotoPagerActivity.class);
                intent.putExtra("current_item", position);
                intent.putExtra("type", "local");
                // The whole list goes to the pager together with the tapped position, so a tap on
                // photo 2 of 4 opens the pager at index 2.
                intent.putExtra("photos", selectedPhotos);
                startActivity(intent);
            }
        });
    }

    @OnClick({
            R.id.back
    })
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     *  根据订单ID,商品ID查看评论
     */
    private void getComment(){
        // The dialog is dismissed in both the failure and the response callback, so it never stays
        // up after the request ends.
        showProgressDialog();
        RequestBody body = new FormEncodingBuilder().add("token", mUserInfoXML.getToken()).add("order_id", orderId)
                .add("rec_id",recId).build();
        // The request is tagged with this activity and sent as a form POST.
        Request request = new Request.Builder().post(body).tag(this).url("https://api.example/api.php?s=Goods/getEvaluateGoods").build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
                ToastUtil.Short(R.string.network_anomaly);
            }

            @Override
            public void onResponse(String response) {
                // Any exception here is caught and shown as the network-anomaly toast. That covers
                // unparsable JSON, a null code or response object, and a failed cast of the image
                // list.
                try{
                    dismissProgressDialog();
                    BaseGson base = JsonUtils.deserialize(response, BaseGson.class);
                    // The reply is parsed twice: first as BaseGson to read code and msg, then as
                    // MyCommentGson for the payload when the code is "200". A code of "-1" sends
                    // the user to login, and any other code just shows the server message.
                    if(base.getCode().equals("200")){
                        MyCommentGson result = JsonUtils.deserialize(response, MyCommentGson.class);
                        mTvContent.setText(result.getResponse().getGeval_content());
                        mRatingbar.setRating(result.getResponse().getGeval_scores());
                        // The field now points to the server's list, so later grid taps use these
                        // images. setDatas passes the same list to the adapter.
                        selectedPhotos = (ArrayList<String>) result.getResponse().getThum_imgs();
                        photoAdapter.setDatas(selectedPhotos);
                    }else if(base.getCode().equals("-1")){
                        toLoginActivity(MyCommentActivity.this);
                        ToastUtil.Short(base.getMsg());
                    }else{
                        ToastUtil.Short(base.getMsg());
                    }
                }catch (Exception e){
                    ToastUtil.Short(R.string.network_anomaly);
                }
            }

        });
    }

}
