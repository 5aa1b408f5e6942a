/*
 * Fills the profile views from the stored user info on every resume. Tapping the avatar row opens
 * a content picker; its result is copied into a cache file, compressed with Luban and uploaded as
 * multipart form data, then the returned image id is posted to set the avatar, after which the
 * stored path is updated and the views refreshed. A failure at the copy or compress step dismisses
 * the progress dialog and toasts pick_img_fail.
 */
package com.callano.taojiubao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.compress.Luban;
import com.callano.taojiubao.compress.OnCompressListener;
import com.callano.taojiubao.gobal.URL;
import com.callano.taojiubao.model.HeadGson;
import com.callano.taojiubao.model.UploadImg;
import com.callano.taojiubao.utils.ImageLoadProxy;
import com.callano.taojiubao.utils.ToastUtil;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 个人资料：头像、昵称、手机号、邮箱；昵称和邮箱各有修改页，头像从相册选取，压缩后上传。
 */
public class PersonInfoActivity extends BaseActivity {

    /**
     * Request code that lets onActivityResult tell the picker's reply apart from any other result.
     */
    private static final int REQUEST_HEAD = 1;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView tvTitle;
    @Bind(R.id.person_iv_head)
    ImageView ivHead;
    @Bind(R.id.person_tv_nickname)
    TextView tvNickname;
    @Bind(R.id.person_tv_mobile)
    TextView tvMobile;
    @Bind(R.id.person_tv_email)
    TextView tvEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.person_info);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here rather than in onCreate picks up values changed while another screen was
        // on top, since the nickname and email screens are started without a result.
        showInfo();
    }

    private void showInfo() {
        ImageLoadProxy.displayImageWithLoadingPicture(mUserInfoXML.getUser_avatar(), ivHead, R.drawable.default_user_head);
        tvNickname.setText(mUserInfoXML.getNickName());
        tvMobile.setText(mUserInfoXML.getMobile());
        tvEmail.setText(mUserInfoXML.getEmail());
    }

    @OnClick({R.id.back, R.id.person_ll_head, R.id.person_ll_nickname, R.id.person_ll_email})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.person_ll_head:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_HEAD);
                break;
            case R.id.person_ll_nickname:
                startActivity(new Intent(this, ChangeNickNameActivity.class));
                break;
            case R.id.person_ll_email:
                startActivity(new Intent(this, ChangeEmailActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request, a cancelled pick (resultCode not RESULT_OK) or a reply without a Uri
        // returns here, before the dialog is shown.
        if (requestCode != REQUEST_HEAD || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        showProgressDialog();
        // The picked picture is copied first: the picker hands a content Uri, Luban reads files.
        File picked = new File(getCacheDir(), "head_picked");
        try {
            InputStream in = getContentResolver().openInputStream(data.getData());
            OutputStream out = new FileOutputStream(picked);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            in.close();
            out.close();
        } catch (Exception e) {
            dismissProgressDialog();
            ToastUtil.Short(R.string.pick_img_fail);
            return;
        }
        // onStart below does nothing because the progress dialog is already showing from before
        // the copy.
        Luban.get(this).load(picked).putGear(3).launch(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                uploadHead(file);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                ToastUtil.Short(R.string.pick_img_fail);
            }
        });
    }

    /**
     * Uploads the picture, then makes the uploaded image the avatar.
     */
    private void uploadHead(File file) {
        // The token goes as a form field next to the file part; the part's content type is left
        // null and the file's own name is sent as the filename.
        RequestBody body = new MultipartBuilder().type(MultipartBuilder.FORM)
                .addFormDataPart("token", mUserInfoXML.getToken())
                .addFormDataPart("image", file.getName(), RequestBody.create(null, file))
                .build();
        // Two requests in sequence: the second needs the id the upload returns, so it is only sent
        // from the first one's onOk.
        post(URL.UPLOAD_IMG, body, UploadImg.class, new OnOk<UploadImg>() {
            @Override
            public void onOk(UploadImg result) {
                RequestBody form = new FormEncodingBuilder().add("token", mUserInfoXML.getToken())
                        .add("img_id", String.valueOf(result.getResponse().getId())).build();
                post(URL.CHANGE_HEAD, form, HeadGson.class, new OnOk<HeadGson>() {
                    @Override
                    public void onOk(HeadGson result) {
                        // The new path is saved to the stored user info before showInfo runs,
                        // because showInfo reads the avatar from there rather than from the reply.
                        mUserInfoXML.setUser_avatar(result.getResponse().getPath());
                        showInfo();
                    }
                });
            }
        });
    }
}
