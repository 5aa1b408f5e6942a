/*
 * Lets the user enter a delivery address or edit an existing one, and sends it to the server. init
 * reads the "type" extra: for "1" an AddressData from the intent prefills the form and the area
 * ids, and save later edits that record; for any other value save creates a new one. Tapping the
 * area row downloads the area tree and shows a three-level picker, whose choice fills the area
 * label and the three id fields that the save requests send. save checks the inputs in order and
 * posts the form; a reply code of "200" closes the screen.
 */
package com.callano.taojiubao.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.model.AddressData;
import com.callano.taojiubao.model.BaseGson;
import com.callano.taojiubao.model.ChooseAddressGson;
import com.callano.taojiubao.utils.JsonUtils;
import com.callano.taojiubao.utils.RegexUtils;
import com.callano.taojiubao.utils.ToastUtil;
import com.callano.taojiubao.widget.OptionsWindowHelper;
import com.callano.taojiubao.widget.pickerview.CharacterPickerWindow;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;

public class AddAddressActivity extends BaseActivity{
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.add_address_edt_consignee)
    EditText mEdtConsignee;
    @Bind(R.id.add_address_edt_mobile)
    EditText mEdtMobile;
    @Bind(R.id.add_address_edt_desc)
    EditText mEdtDesc;
    @Bind(R.id.add_address_tv_area)
    TextView mTvArea;
    @Bind(R.id.add_address_cb_default)
    CheckBox mCbDefault;
    /**
     * selectAddress holds the area label text; type is the mode read from the intent, where "1"
     * selects editing.
     */
    private String selectAddress, type;
    /**
     * Form values sent by postAddress and editAddress. The three area ids are set only by the area
     * picker or by setDefaultView; defaultStatus starts at "0" and then follows the checkbox.
     */
    private String strConsignee, strMobile, strProvinceId, strCityId, strCountyId, strAddressDesc, defaultStatus = "0";
    /**
     * The record being edited; it is loaded only when type is "1", and editAddress reads its id.
     */
    AddressData data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set and the views bound before init, because init writes into the bound
        // views.
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        init();

    }

    private void init() {
        mToolbarTitle.setText(R.string.add_address);
        type = getIntent().getStringExtra("type");
        if (type.equals("1")) {
        data = (AddressData) getIntent().getSerializableExtra("data");
        setDefaultView(data);
    }
    }

    private void setDefaultView(AddressData data) {

        // The area label is the three titles joined with no separator, the same form the picker
        // writes.
        mTvArea.setText(data.getProvince_title() + data.getCity_title() + data.getCounty_title());
        mEdtConsignee.setText(data.getTurename());
        mEdtMobile.setText(data.getMobile());
        mEdtDesc.setText(data.getAdress());
        // setChecked calls onCheckChange when the state actually changes, so a default record
        // turns defaultStatus to "1", while a non-default one leaves it at "0".
        mCbDefault.setChecked(data.isDefault());
        strAddressDesc = data.getAdress();
        // The area ids are kept because save rereads only the text fields; without them, an edit
        // that skips the picker would send no area ids.
        strCountyId = data.getCounty_id();
        strCityId = data.getCity_id();
        strMobile = data.getMobile();
        strProvinceId = data.getProvince_id();
        strConsignee = data.getTurename();
        strAddressDesc = data.getDefault_status();
    }

    /**
     * One entry point for the three bound clicks, picked by view id.
     */
    @OnClick({R.id.back, R.id.add_address_ll_area, R.id.add_address_btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add_address_ll_area:
                // The soft keyboard is hidden before the area request so the picker, shown at the
                // bottom of the window, is not left under it.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if(imm != null){
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                getArea();
                break;
            case R.id.add_address_btn_save:
                save();
                break;
            default:
                break;
        }
    }



    @OnCheckedChanged(R.id.add_address_cb_default)
    public void onCheckChange(CompoundButton buttonView, boolean isChecked) {
        // Kept as the string "1" or "0" because the save requests send it as-is as default_status.
        if (isChecked) {
            defaultStatus = "1";
        } else {
            defaultStatus = "0";
        }
    }

        /**
         * Reads the form, validates it, then picks the request by mode. Checks run in the order
         * consignee, mobile, area, details; the first failure shows a toast and returns without
         * sending anything.
         */
        private void save() {
            strConsignee = mEdtConsignee.getText().toString().trim();
            strMobile = mEdtMobile.getText().toString().trim();
            selectAddress = mTvArea.getText().toString().trim();
            strAddressDesc = mEdtDesc.getText().toString().trim();

            if (TextUtils.isEmpty(strConsignee)) {
                ToastUtil.Short("\u8bf7\u586b\u5199\u6536\u8d27\u4eba");
                return;
            }
            // checkMobile returns an empty string for an accepted number and a message otherwise,
            // so a non-empty result is called again to show that message.
            if (!RegexUtils.checkMobile(strMobile).equals("")) {
                ToastUtil.Short(RegexUtils.checkMobile(strMobile));
                return;
            }
            // The area is judged by the label text, not by the stored ids.
            if (TextUtils.isEmpty(selectAddress)) {
                ToastUtil.Short("\u8bf7\u9009\u62e9\u6240\u5728\u5730\u533a");
                return;
            }
            if (TextUtils.isEmpty(strAddressDesc)) {
                ToastUtil.Short("\u8bf7\u586b\u5199\u8be6\u7ec6\u5730\u5740");
                return;
            }
            if (type.equals("1")) {
                editAddress(mUserInfoXML.getToken());

            } else {
                postAddress(mUserInfoXML.getToken());
            }
        }


    /**
     * Posts the token to fetch the area tree. On code "200" it opens a picker over the response;
     * on "-1" it shows the message and goes to login; any other code only hides the progress
     * dialog.
     */
    private void getArea() {
        showProgressDialog();
        RequestBody formBody = new FormEncodingBuilder().add("token", mUserInfoXML.getToken()).build();
        Request request = new Request.Builder().post(formBody).tag(this)
                .url("https://api.example/api.php?s=User/getArea").build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
                ToastUtil.Short(R.string.network_anomaly);
            }

            @Override
            public void onResponse(final String result) {
                try {
                    dismissProgressDialog();
                    final ChooseAddressGson baseGson = JsonUtils.deserialize(result, ChooseAddressGson.class);
                    if (baseGson.getCode().equals("200")) {
                        CharacterPickerWindow window = OptionsWindowHelper.builder(AddAddressActivity.this,
                                baseGson.getResponse(), new OptionsWindowHelper.OnOptionsSelectListener() {
                                    @Override
                                    public void onOptionsSelect(int option1, int option2, int option3) {
                                        // The indices walk the nested lists: option1 picks a
                                        // province, option2 a city within it, option3 a county
                                        // within that city. For example 0, 2, 1 gives the second
                                        // county of the third city of the first province.
                                        ChooseAddressGson.ResponseEntity province = baseGson.getResponse().get(option1);
                                        ChooseAddressGson.ResponseEntity.CityListEntity city = baseGson.getResponse().get(option1).getCity_list().get(option2);
                                        ChooseAddressGson.ResponseEntity.CityListEntity.CountyListEntity area = baseGson.getResponse().get(option1).getCity_list().get(option2).getCounty_list().get(option3);
                                        // The label is the concatenated titles, matching
                                        // setDefaultView, and the ids go into the fields that save
                                        // sends.
                                        selectAddress = province.getTitle() + city.getTitle() + area.getTitle();
                                        strProvinceId = province.getArea_id();
                                        strCityId = city.getArea_id();
                                        strCountyId = area.getArea_id();
                                        mTvArea.setText(selectAddress);
                                    }
                                });
                        // The picker is anchored through a view of this screen at the bottom, with
                        // no offset.
                        window.showAtLocation(mCbDefault, Gravity.BOTTOM, 0, 0);

                    } else if (baseGson.getCode().equals("-1")) {
                        ToastUtil.Short(baseGson.getMsg());
                        toLoginActivity(AddAddressActivity.this);
                    }
                } catch (Exception e) {
                    ToastUtil.Short(R.string.network_anomaly);
                }
            }
        });

    }
    /**
     * Sends the form as a new address. The server's message is toasted for every parsed reply;
     * "200" closes the screen, and other codes leave the form open for correction.
     */
    private void postAddress(String token) {
        showProgressDialog();
        RequestBody formBody = new FormEncodingBuilder().add("token", token)
                .add("mobile", strMobile)
                .add("province_id", strProvinceId)
                .add("city_id", strCityId)
                .add("turename", strConsignee)
                .add("county_id", strCountyId)
                .add("adress", strAddressDesc)
                .add("default_status", defaultStatus).build();
        Request request = new Request.Builder().post(formBody).tag(this)
                .url("https://api.example/api.php?s=Users/addUserAddress").build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
                ToastUtil.Short(R.string.network_anomaly);
            }

            @Override
            public void onResponse(final String result) {
                try {
                    dismissProgressDialog();
                    BaseGson baseGson = JsonUtils.deserialize(result, BaseGson.class);

                    ToastUtil.Short(baseGson.getMsg());
                    if (baseGson.getCode().equals("200")) {
                        finish();
                    } else {
                        dismissProgressDialog();
                    }
                } catch (Exception e) {
                    ToastUtil.Short(R.string.network_anomaly);
                }
            }
        });

    }

    /**
     * Builds the same request as postAddress plus the record's id, sent to the edit endpoint;
     * replies are handled the same way.
     */
    private void editAddress(String token) {
        showProgressDialog();
        RequestBody formBody = new FormEncodingBuilder().add("token", token)
                .add("mobile", strMobile)
                .add("id", data.getId())
                .add("province_id", strProvinceId)
                .add("city_id", strCityId)
                .add("turename", strConsignee)
                .add("county_id", strCountyId)
                .add("adress", strAddressDesc)
                .add("default_status", defaultStatus).build();
        Request request = new Request.Builder().post(formBody).tag(this)
                .url("https://api.example/api.php?s=Users/editUserAddress").build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
                ToastUtil.Short(R.string.network_anomaly);
            }

            @Override
            public void onResponse(final String result) {
                try {
                    dismissProgressDialog();
                    BaseGson baseGson = JsonUtils.deserialize(result, BaseGson.class);
                    ToastUtil.Short(baseGson.getMsg());
                    if (baseGson.getCode().equals("200")) {
                        finish();
                    } else {
                        dismissProgressDialog();
                    }
                } catch (Exception e) {
                }
            }
        });

    }


}
