/*
 * Collects a rating, some text and up to five picked photos for one order item, and posts them as
 * a review. On commit the photos are compressed with Luban, then uploadPhoto uploads them one at a
 * time. Each successful upload appends the returned image id and a comma to upImage and starts the
 * next one, and after the last, addComment sends the order and item ids, score, text and joined
 * ids. With no photos, addComment runs directly. The fields count, current, mFiles and upImage are
 * shared by these steps and reset on each submit.
 */
package com.callano.taojiubao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.adapter.PhotoAdapter;
import com.callano.taojiubao.compress.Luban;
import com.callano.taojiubao.compress.OnMultiCompressListener;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.model.BaseGson;
import com.callano.taojiubao.model.UploadImg;
import com.callano.taojiubao.photo.PhotoPickerActivity;
import com.callano.taojiubao.photo.utils.PhotoPickerIntent;
import com.callano.taojiubao.utils.ImageLoadProxy;
import com.callano.taojiubao.utils.JsonUtils;
import com.callano.taojiubao.utils.ToastUtil;
import com.callano.taojiubao.widget.FullyGridLayoutManager;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CommitCommentActivity extends BaseActivity {

    /**
     * The same request code serves both the picker started here and previews started through
     * previewPhoto, so onActivityResult treats their results alike.
     */
    public static final int REQUEST_CODE = 1;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.comment_iv_cover)
    ImageView mIvCover;
    @Bind(R.id.comment_edt_content)
    EditText mEdtContent;
    @Bind(R.id.comment_ratingbar)
    RatingBar mRatingbar;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Number of photos to upload in the current round, fixed when commit is pressed.
     */
    private int count;
    /**
     * Index into mFiles of the photo being uploaded; it advances only after a "200" reply, so
     * uploads run strictly in order.
     */
    private int current;
    /**
     * Holds the picked files first, then the compressed files that are actually uploaded.
     */
    private List<File> mFiles;
    /**
     * Comma-terminated list of uploaded image ids: ids 12 and 34 give "12,34,", which is sent as
     * geval_image.
     */
    private StringBuffer upImage = new StringBuffer();

    PhotoAdapter photoAdapter;
    /**
     * The adapter displays this same list, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    ArrayList<String> selectedPhotos = new ArrayList<>();
    private String orderId;
    private String recId;
    private String imgUrl;
    /**
     * Kept as fields so the upload callback can hand them to addComment after the last photo.
     */
    int rating;
    String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commit_comment);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mToolbarTitle.setText(R.string.commit_comment);
        // orderId and recId are sent unchanged as order_id and rec_id in the review request.
        orderId = getIntent().getStringExtra("orderId");
        recId = getIntent().getStringExtra("recId");
        imgUrl = getIntent().getStringExtra("imgUrl");
        ImageLoadProxy.displayImageWithLoadingPicture(imgUrl, mIvCover, R.drawable.default_load_img);

        photoAdapter = new PhotoAdapter(this, selectedPhotos);
        mFiles = new ArrayList<>();
        // The photo grid has five columns, matching the picker's five-photo limit below.
        mRecyclerView.setLayoutManager(new FullyGridLayoutManager(this, 5));
        mRecyclerView.setAdapter(photoAdapter);
    }

    @OnClick({R.id.back, R.id.thought_iv_add, R.id.comment_btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.thought_iv_add:
                PhotoPickerIntent intent = new PhotoPickerIntent(this);
                intent.setPhotoCount(5);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.comment_btn_commit:
                content = mEdtContent.getText().toString().trim();
                // The float rating is truncated, so 3.5 stars becomes 3 and anything below 1
                // becomes 0, which the check below rejects.
                rating = (int) (mRatingbar.getRating());
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.Short("请输入评论内容");
                    return;
                }
                if (rating == 0) {
                    ToastUtil.Short("请选择评分");
                    return;
                }
                count = selectedPhotos.size();
                // start a fresh upload round on every submit
                current = 0;
                // Emptying upImage keeps ids from an earlier, interrupted round out of this
                // submission.
                upImage.setLength(0);
                if (count == 0) {

                    // With no photos, geval_image is sent as the empty buffer.
                    addComment(rating + "", content);

                } else {
                    showProgressDialog();
                    // mFiles is rebuilt from the current selection on each submit, so photos
                    // removed since the last attempt are not uploaded.
                    mFiles.clear();
                    for (int i = 0; i < selectedPhotos.size(); i++) {
                        File f = new File(selectedPhotos.get(i));
                        Log.e("size" + i, f.length() + "");
                        mFiles.add(f);
                    }
                    // The progress dialog stays up through compression and every upload; each
                    // failure path dismisses it.
                    compressImages(mFiles);
                }

                break;
        }
    }
    /**
     * Luban compresses the whole list and reports once. onSuccess swaps in the compressed files
     * and starts the upload chain at index current, which is 0 here.
     */
    private void compressImages(List<File> fileList) {
        Luban.get(this)
                .load(fileList)                     //传人要压缩的图片列表
                .putGear(3)      //设定压缩档次
                .launch(new OnMultiCompressListener() {
                    @Override
                    public void onStart() {
                        Log.e("Start", "fileList");
                    }

                    @Override
                    public void onSuccess(List<File> fileList) {
                        for (int i = 0; i < fileList.size(); i++) {
                            Log.e("Success" + i, fileList.get(i).length() + "");
                        }

                        // Uploads read from mFiles, so the compressed files replace the originals
                        // before the chain starts.
                        mFiles.clear();
                        mFiles.addAll(fileList);
                        uploadPhoto();

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Error", "fileList");
                        dismissProgressDialog();
                        ToastUtil.Short("上传图片失败");
                    }
                });

    }


    /**
     * Starts a caller-supplied preview intent under REQUEST_CODE, so the returned selection
     * replaces selectedPhotos just as a picker result does.
     */
    public void previewPhoto(Intent intent) {
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        List<String> photos = null;
        // A cancelled result leaves the selection untouched. An OK result without data, or without
        // the photos extra, clears it.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            if (data != null) {
                photos =
                        data.getStringArrayListExtra(PhotoPickerActivity.KEY_SELECTED_PHOTOS);
            }
            selectedPhotos.clear();

            if (photos != null) {
                selectedPhotos.addAll(photos);
            }
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends only mFiles[current] as a multipart form with the token, then either recurses for the
     * next index or finishes with addComment. With 3 photos it runs at current 0, 1 and 2; after
     * the third reply current is 3, equal to count, so the review is posted.
     */
    private void uploadPhoto() {
        showProgressDialog();
        MultipartBuilder mb = new MultipartBuilder();
        mb.type(MultipartBuilder.FORM);
        mb.addFormDataPart("token", mUserInfoXML.getToken());
        // The file part carries the file's own name and its raw bytes, with no media type set.
        mb.addFormDataPart("image", mFiles.get(current).getName(), RequestBody.create(null, mFiles.get(current)));
        RequestBody requestBody = mb.build();
        DOkHttp.getInstance().uploadPost2ServerProgress(this, "https://api.shop.example/api.php?s=User/uploadImg", requestBody, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
                ToastUtil.Short(R.string.network_anomaly);
            }

            @Override
            public void onResponse(String response) {
                Log.e("修改头像",response);
                try {
                    UploadImg result = JsonUtils.deserialize(response, UploadImg.class);
                    if (result.getCode().equals("200")) {
                        upImage.append(result.getResponse().getId() + ",");
                        current++;
                        if (current < count) {
                            uploadPhoto();
                        } else {

                            addComment(rating + "", content);
                        }
                    } else if (result.getCode().equals("-1")) {
                        ToastUtil.Short(result.getMsg());
                        toLoginActivity(CommitCommentActivity.this);
                    } else {
                        dismissProgressDialog();
                        ToastUtil.Short("上传图片失败");
                    }
                } catch (Exception e) {
                    dismissProgressDialog();
                    ToastUtil.Short(R.string.network_anomaly);
                }

            }
        }, new DOkHttp.UIchangeListener() {
            @Override
            public void progressUpdate(long progress, long total, boolean done) {

            }
        });

    }

    /**
     * The score arrives as a decimal string, so a rating of 4 is sent as "4" alongside the order
     * ids, text and upImage.
     */
    private void addComment(final String rating, final String content) {
        showProgressDialog();
        RequestBody requestBody = new FormEncodingBuilder()
                .add("token", mUserInfoXML.getToken())
                .add("order_id", orderId)
                .add("rec_id", recId)
                .add("geval_scores", rating)
                .add("geval_content", content)
                .add("geval_image", upImage.toString())
                .build();
        Request request = new Request.Builder()
                .post(requestBody)
                .tag(this)
                .url("https://api.shop.example/api.php?s=Goods/setEvaluateGoods")
                .build();

        DOkHttp.getInstance().getData4Server(request,
                new DOkHttp.MyCallBack() {
                    @Override
                    public void onFailure(final Request request, final IOException e) {
                        dismissProgressDialog();
                        ToastUtil.Short(R.string.network_anomaly);
                    }

                    @Override
                    public void onResponse(final String response) {
                        try {
                            dismissProgressDialog();
                            BaseGson baseGson = JsonUtils.deserialize(response, BaseGson.class);
                            ToastUtil.Short(baseGson.getMsg());

                            // Only "200" closes the screen. After the toast, other codes leave the
                            // user on the form with the entered text kept.
                            if (baseGson.getCode().equals("200")) {
                                finish();
                            } else if (baseGson.getCode().equals("-1")) {
                                ToastUtil.Short(baseGson.getMsg());
                                toLoginActivity(CommitCommentActivity.this);
                            }

                        } catch (Exception e) {

                        }

                    }
                });
    }
}
