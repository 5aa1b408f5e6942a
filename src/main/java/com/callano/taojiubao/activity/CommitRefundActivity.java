/*
 * Reuses the feedback layout as a refund request form: initData relabels the title, the right-hand
 * button and the input hint, and reads the order id from the intent. Tapping the right-hand button
 * posts the trimmed reason, token and order id to the order-cancel endpoint. A "200" reply closes
 * the screen and "-1" sends the user to login.
 */
package com.callano.taojiubao.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.gobal.UserInfoXML;
import com.callano.taojiubao.model.BaseGson;
import com.callano.taojiubao.utils.JsonUtils;
import com.callano.taojiubao.utils.ToastUtil;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;

public class CommitRefundActivity extends BaseActivity {
    @Bind(R.id.toolbar_title)
    TextView tvTitle;
    @Bind(R.id.right)
    TextView tvRight;
    @Bind(R.id.feedback_edt_content)
    EditText edtContent;
    /**
     * This screen's own UserInfoXML reference, set in initData and read for the token on submit.
     */
    private UserInfoXML mUserInfoXML;
    /**
     * Order id from the "id" intent extra, sent as order_id.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        tvTitle.setText(R.string.refund_application);
        tvRight.setText(R.string.commit);
        edtContent.setHint(R.string.input_refund_reson);
        mUserInfoXML = UserInfoXML.getInstance(this);
        id=getIntent().getStringExtra("id");
    }

    @OnClick({R.id.back,R.id.right})
    public void buttonClick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.right:
                String token = mUserInfoXML.getToken();
                String content = edtContent.getText().toString().trim();
                // An empty or whitespace-only reason is rejected with a toast, and no request is
                // made.
                if(!TextUtils.isEmpty(content)){
                    submit(token, content);
                }else{
                    showToast(R.string.input_feedback);
                }
                break;
        }
    }

    /**
     * reason_info carries the trimmed text, and the request is tagged with this activity instance.
     */
    private void submit(String token, String reason_info) {
        showProgressDialog();
        RequestBody requestBody = new FormEncodingBuilder()
                .add("reason_info", reason_info)
                .add("token", token)
                .add("order_id", id)
                .build();
        Request request = new Request.Builder()
                .post(requestBody)
                .tag(this)
                .url("https://api.shop.example/api.php?s=Order/orderPayCancel")
                .build();

        DOkHttp.getInstance().getData4Server(request,
                new DOkHttp.MyCallBack() {
                    @Override
                    public void onFailure(final Request request, final IOException e) {
                        ToastUtil.Short(R.string.network_anomaly);
                        dismissProgressDialog();
                    }

                    @Override
                    public void onResponse(final String response) {
                        // The dialog is dismissed before parsing, so it closes even when the reply
                        // cannot be read.
                        dismissProgressDialog();
                        Log.e("json", response);
                        try {
                            BaseGson result = JsonUtils.deserialize(response, BaseGson.class);
                            // The message is shown for every code. Only "200" and "-1" lead
                            // anywhere else, so other codes keep the form open.
                            showToast(result.getMsg());
                            if (result.getCode().equals("200")) {
                                finish();
                            } else if(result.getCode().equals("-1")) {
                                ToastUtil.Short(result.getMsg());
                                toLoginActivity(CommitRefundActivity.this);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }
}
