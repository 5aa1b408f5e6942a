/*
 * Lets the user claim a game prize in person or by delivery, and turns the choice into a payable
 * order. The screen starts from an intent's record id and amount, loads the pickup store list
 * right away, and loads the delivery store list and the province/city/county tree on first use.
 * buttonClick keeps type and money in step: choosing pickup takes 5 off the shown amount, and
 * switching back to delivery adds it again. Submit checks the fields the chosen mode needs and
 * posts them; a successful reply hands the order and pay numbers to PayCenterActivity and closes
 * this screen.
 */
package com.callano.taojiubao.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.gobal.UserInfoXML;
import com.callano.taojiubao.model.ChooseAddressGson;
import com.callano.taojiubao.model.GameOrderGson;
import com.callano.taojiubao.model.GameStoresGson;
import com.callano.taojiubao.utils.CompoundDrawablesUtil;
import com.callano.taojiubao.utils.JsonUtils;
import com.callano.taojiubao.utils.PopWindowUtil;
import com.callano.taojiubao.utils.ToastUtil;
import com.callano.taojiubao.widget.OptionsWindowHelper;
import com.callano.taojiubao.widget.pickerview.CharacterPickerWindow;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The injected view fields have package visibility so the binder class in the same package can
 * assign them directly.
 */
public class GameExchangeAvtivity extends BaseActivity {


    @Bind(R.id.toolbar_title)
    TextView tvTitle;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_game_exchange_area)
    TextView tvGameExchangeArea;
    @Bind(R.id.tv_game_exchange_shop)
    TextView tvGameExchangeShop;
    @Bind(R.id.tv_game_exchange_shop2)
    TextView tvGameExchangeShop2;
    @Bind(R.id.lin_game_exchange_ziti)
    LinearLayout linGameExchangeZiti;
    @Bind(R.id.tv_game_exchange_deliver_addr)
    EditText tvGameExchangeDeliverAddr;
    @Bind(R.id.et_game_exchange_get_name)
    EditText etGameExchangeGetName;
    @Bind(R.id.tv_game_exchange_get_phone)
    EditText tvGameExchangeGetPhone;
    @Bind(R.id.lin_game_exchange_kuaidi)
    LinearLayout linGameExchangeKuaidi;
    @Bind(R.id.tv_game_exchange_money)
    TextView tvGameExchangeMoney;
    @Bind(R.id.tv_game_exchange_ziti)
    TextView tvGameExchangeZiti;
    @Bind(R.id.tv_game_exchange_kuaidi)
    TextView tvGameExchangeKuaidi;
    @Bind(R.id.exchange_btn_submit)
    Button exchangeBtnSubmit;

    /**
     * Prize record id read from the launching intent and sent as the order request's id.
     */
    private String id;
    /**
     * The three area ids are set together when a county is picked; only the county id is sent, as
     * the store request's area filter.
     */
    private String strProvinceId;
    private String strCityId;
    private String strCountyId;
    /**
     * 当前选择的地址
     */
    private String selectAddress;

    /**
     * Area tree from the server, kept after the first successful fetch so later taps on the area
     * field open the picker without a new request.
     */
    private ChooseAddressGson chooseAddressGson;
    /**
     * 线下换实物实物类型 0:未选择 1:自提 2:快递
     */
    private int type;
    /**
     * 支付金额
     */
    private float money;

    /**
     * Pickup stores and their names are filled in the same order, so a position chosen from
     * storeNameList indexes the matching entry here.
     */
    private List<GameStoresGson.ResponseBean> gameStoreList;
    /**
     * Delivery store list, loaded without an area filter and kept separate so the two selections
     * do not overwrite each other.
     */
    private List<GameStoresGson.ResponseBean> gameStoreList2;
    /**
     * Names shown in the pickup store popup; when the server returns no store this holds the
     * single entry "无门店".
     */
    private List<String> storeNameList;
    /**
     * Names shown in the delivery store popup; being empty is what triggers a fetch when delivery
     * or its store field is tapped.
     */
    private List<String> storeNameList2;
    /**
     * 门店ID
     */
    private String store_id;
    /**
     * 快递门店ID
     */
    private String store_id2;
    /**
     * 收货人姓名
     */
    private String name;
    /**
     * 收货人手机号
     */
    private String mobile;
    /**
     * 地址
     */
    private String addr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_exchange);
        // Views must be bound before initData, which writes to the title, the two sections and the
        // amount label.
        ButterKnife.bind(this);

        initData();

    }


    private void initData() {
        // The sections for both modes start hidden until the user picks a mode, which matches type
        // starting at 0.
        tvTitle.setText("游戏中奖纪录");

        id = getIntent().getStringExtra("id");

        linGameExchangeZiti.setVisibility(View.GONE);
        linGameExchangeKuaidi.setVisibility(View.GONE);

        // The extra must be a numeric string; a missing or non-numeric value makes parseFloat
        // throw and the screen fails to open. Float concatenation shows one decimal, so "20" is
        // shown as 20.0元.
        money = Float.parseFloat(getIntent().getStringExtra("money"));
        tvGameExchangeMoney.setText(money + "元");

        gameStoreList = new ArrayList<>();
        gameStoreList2 = new ArrayList<>();
        storeNameList = new ArrayList<>();
        storeNameList2 = new ArrayList<>();

        // No area has been picked yet, so strCountyId is null and getStores asks for stores with
        // the token alone.
        getStores(strCountyId);
    }

    @OnClick({R.id.back, R.id.tv_game_exchange_area, R.id.tv_game_exchange_shop, R.id.tv_game_exchange_shop2,
            R.id.tv_game_exchange_ziti, R.id.tv_game_exchange_kuaidi, R.id.exchange_btn_submit})
    public void buttonClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_game_exchange_ziti:// 自提
                // Hides the soft keyboard, which may still be open from the delivery name, phone
                // or address fields.
                InputMethodManager imm2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm2 != null) {
                    imm2.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }

                // The guard keeps repeated taps on pickup from taking off the discount more than
                // once.
                if (type != 1) {
                    type = 1;
                    // Worked example: starting at 20.0 with no mode chosen, tapping pickup shows
                    // 15.0元; tapping delivery then restores 20.0元. money is the base amount
                    // whenever type is 0 or 2, and the base minus 5 when type is 1.
                    money = money - 5;
                    tvGameExchangeMoney.setText(money + "元");
                    linGameExchangeZiti.setVisibility(View.VISIBLE);
                    linGameExchangeKuaidi.setVisibility(View.GONE);

                    // Each label keeps its left icon and gets a right-hand mark, so the chosen
                    // mode shows the yes mark and the other the no mark.
                    tvGameExchangeZiti.setCompoundDrawables(CompoundDrawablesUtil.showDrawable(getApplicationContext(),R.drawable.img_game_exchange_ziti),
                            null, CompoundDrawablesUtil.showDrawable(getApplicationContext(),R.drawable.img_game_exchange_choose_yes), null);
                    tvGameExchangeKuaidi.setCompoundDrawables(CompoundDrawablesUtil.showDrawable(getApplicationContext(),R.drawable.img_game_exchange_kuaidi),
                            null, CompoundDrawablesUtil.showDrawable(getApplicationContext(),R.drawable.img_game_exchange_choose_no), null);
                }
                break;
            case R.id.tv_game_exchange_kuaidi:// 快递
                // The delivery store list is fetched the first time delivery is chosen; the
                // request is asynchronous, so the list may still be empty when the section
                // appears.
                if (storeNameList2 == null || storeNameList2.size() <= 0) {
                    getStores2();
                }
                
                InputMethodManager imm3 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm3 != null) {
                    imm3.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }

                if (type != 2) {
                    // Money is only raised when leaving pickup, because moving from no choice
                    // (type 0) to delivery never took the 5 off.
                    if (type == 1) {//之前是自提
                        money = money + 5;
                    }
                    tvGameExchangeMoney.setText(money + "元");
                    linGameExchangeZiti.setVisibility(View.GONE);
                    linGameExchangeKuaidi.setVisibility(View.VISIBLE);

                    tvGameExchangeZiti.setCompoundDrawables(CompoundDrawablesUtil.showDrawable(getApplicationContext(),R.drawable.img_game_exchange_ziti),
                            null, CompoundDrawablesUtil.showDrawable(getApplicationContext(),R.drawable.img_game_exchange_choose_no), null);
                    tvGameExchangeKuaidi.setCompoundDrawables(CompoundDrawablesUtil.showDrawable(getApplicationContext(),R.drawable.img_game_exchange_kuaidi),
                            null, CompoundDrawablesUtil.showDrawable(getApplicationContext(),R.drawable.img_game_exchange_choose_yes), null);

                    // type is updated after the money check, because that check relies on the
                    // previous mode.
                    type = 2;
                }
                break;
            case R.id.tv_game_exchange_area:// 自提地区
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                // Without a cached tree, the first tap only fetches it, and getArea opens the
                // picker itself once the reply arrives.
                if (chooseAddressGson == null) {
                    getArea();
                } else {
                    CharacterPickerWindow window = OptionsWindowHelper.builder(this, chooseAddressGson.getResponse(), new OptionsWindowHelper.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int option3) {
                            // The three indices come from the picker and walk the tree as
                            // province, then city within it, then county within that city.
                            ChooseAddressGson.ResponseEntity province = chooseAddressGson.getResponse().get(options1);
                            ChooseAddressGson.ResponseEntity.CityListEntity city = chooseAddressGson.getResponse().get(options1).getCity_list().get(options2);
                            ChooseAddressGson.ResponseEntity.CityListEntity.CountyListEntity area = chooseAddressGson.getResponse().get(options1).getCity_list().get(options2).getCounty_list().get(option3);
                            selectAddress = province.getTitle() + city.getTitle() + area.getTitle();
                            strProvinceId = province.getArea_id();
                            strCityId = city.getArea_id();
                            strCountyId = area.getArea_id();
                            tvGameExchangeArea.setText(selectAddress);
                            // Choosing a county reloads the pickup stores for it; getStores clears
                            // the current store text and store_id before asking.
                            getStores(strCountyId);
                        }
                    });
                    window.showAtLocation(tvGameExchangeArea, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.tv_game_exchange_shop:
                // An empty list means the pickup store request is still pending or failed, so the
                // user is told the data is loading rather than shown an empty popup.
                if (storeNameList != null && storeNameList.size() > 0) {
                    new PopWindowUtil().initPopuptWindowList(getApplicationContext(), v, new PopWindowUtil.HandlerItemCallBack2() {
                        @Override
                        public void handle(String text, int position) {
                            tvGameExchangeShop.setText(text);
                            // The "无门店" placeholder has no matching entry in gameStoreList, so
                            // store_id is left unset when it is chosen.
                            if (!text.contains("无门店")) {
                                store_id = gameStoreList.get(position).getId() + "";
                            }
                        }
                    }, storeNameList);
                } else {
                    showToast("数据加载中...");
                }
                break;
            case R.id.tv_game_exchange_shop2:
                // Unlike the pickup field, an empty delivery list starts a new fetch on tap.
                if (storeNameList2 != null && storeNameList2.size() > 0) {
                    new PopWindowUtil().initPopuptWindowList(getApplicationContext(), v, new PopWindowUtil.HandlerItemCallBack2() {
                        @Override
                        public void handle(String text, int position) {
                            tvGameExchangeShop2.setText(text);
                            if (!text.contains("无门店")) {
                                store_id2 = gameStoreList2.get(position).getId() + "";
                            }
                        }
                    }, storeNameList2);
                } else {
                    getStores2();
                }
                break;
            case R.id.exchange_btn_submit:
                // type 0 means no mode was picked, and nothing is sent.
                if (type == 0) {
                    showToast("请先选择领取方式");
                } else {
                    if (type == 2) {//快递
                        // For delivery, name, phone and address are each required; the first empty
                        // one stops the submit with its own message, and the trimmed values are
                        // kept in fields for the request.
                        name = etGameExchangeGetName.getText().toString().trim();
                        if (TextUtils.isEmpty(name)) {
                            showToast("请填写收货人姓名");
                            return;
                        }
                        mobile = tvGameExchangeGetPhone.getText().toString().trim();
                        if (TextUtils.isEmpty(mobile)) {
                            showToast("请填写收货人手机号");
                            return;
                        }
                        addr = tvGameExchangeDeliverAddr.getText().toString().trim();
                        if (TextUtils.isEmpty(addr)) {
                            showToast("请填写送货地址");
                            return;
                        }
                    } else {//自提
                        // For pickup, only the shown store text is checked, both for being empty
                        // and for being the "无门店" placeholder; the name and address fields are not
                        // read.
                        if (TextUtils.isEmpty(tvGameExchangeShop.getText().toString().trim()) ||
                                tvGameExchangeShop.getText().toString().trim().contains("无门店")) {
                            showToast("自提请先选择门店");
                            return;
                        }
                    }
                    // The store id sent depends on the mode: store_id2 for delivery, store_id for
                    // pickup; type and money go as strings, such as "1" and "15.0".
                    getOrderNo(id,type == 2 ? store_id2 : store_id,addr,type+"",money+"",name,mobile);
                }
                break;
        }
    }

    /**
     * 线下中奖获取门店列表
     *
     * @param area 所在地区
     */
    private void getStores(String area) {
        // Loads the pickup stores, filtered by a county id when one is given. The current
        // selection is dropped first because its id may not appear in the new list.
        showProgressDialog();
        // 门店列表重新加载，之前选的门店作废
        tvGameExchangeShop.setText("");
        store_id = null;
        RequestBody requestBody;
        // An empty or null area leaves the area parameter out, so the server gets the token alone.
        if (TextUtils.isEmpty(area)) {
            requestBody = new FormEncodingBuilder()
                    .add("token", UserInfoXML.getInstance(getApplicationContext()).getToken())
                    .build();
        } else {
            requestBody = new FormEncodingBuilder()
                    .add("area", area)
                    .add("token", UserInfoXML.getInstance(getApplicationContext()).getToken())
                    .build();
        }

        final Request request = new Request.Builder()
                .post(requestBody)
                .tag(this)
                .url("https://api.example/api.php?s=Exchange/getstore")
                .build();

        // The callback refills gameStoreList and storeNameList in place; both were created in
        // initData, so the popup and the position lookup always read the latest reply.
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
                ToastUtil.Short(R.string.network_anomaly);
            }

            @Override
            public void onResponse(String json) {
                // Old entries are cleared before parsing, so a reply that cannot be parsed leaves
                // both lists empty and the store field shows the loading toast.
                if (gameStoreList != null && gameStoreList.size() > 0) {
                    gameStoreList.clear();
                }
                if (storeNameList != null && storeNameList.size() > 0) {
                    storeNameList.clear();
                }
                dismissProgressDialog();
                Log.e("json", json);
                // Only a reply starting with '{' is parsed; anything else, such as an error page,
                // leaves the lists empty without a message.
                if (json != null && json.length() > 0 && json.charAt(0) == '{') {
                    try {
                        GameStoresGson result = JsonUtils.deserialize(json, GameStoresGson.class);
                        if (result.getCode() == 200) {
                            gameStoreList.addAll(result.getResponse());
                            // A 200 reply with no stores puts the placeholder in both the field
                            // and the list, so the popup still has one row to show.
                            if (gameStoreList != null && gameStoreList.size() > 0) {
                                for (int i = 0; i < gameStoreList.size(); i++) {
                                    storeNameList.add(gameStoreList.get(i).getStore_name());
                                }
                            } else {
                                tvGameExchangeShop.setText("无门店");
                                storeNameList.add("无门店");
                            }
                        } else {
                            // A non-200 code also shows the placeholder, plus the server's message
                            // as a toast.
                            tvGameExchangeShop.setText("无门店");
                            storeNameList.add("无门店");
                            ToastUtil.Short(result.getMsg());
                        }
                    } catch (Exception e) {
                        // A parse failure is only logged, leaving the lists as they were just
                        // cleared.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 线下中奖获取门店列表
     *
     */
    private void getStores2() {
        // Same request as getStores with no area filter, filling the delivery lists and field
        // instead of the pickup ones; it does not clear store_id2 or the field beforehand.
        showProgressDialog();
        RequestBody requestBody;
        // The area parameter is never added, so the delivery list is the full, unfiltered set.
        requestBody = new FormEncodingBuilder()
                .add("token", UserInfoXML.getInstance(getApplicationContext()).getToken())
                .build();

        final Request request = new Request.Builder()
                .post(requestBody)
                .tag(this)
                .url("https://api.example/api.php?s=Exchange/getstore")
                .build();

        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
                ToastUtil.Short(R.string.network_anomaly);
            }

            @Override
            public void onResponse(String json) {
                if (gameStoreList2 != null && gameStoreList2.size() > 0) {
                    gameStoreList2.clear();
                }
                if (storeNameList2 != null && storeNameList2.size() > 0) {
                    storeNameList2.clear();
                }
                dismissProgressDialog();
                Log.e("json", json);
                if (json != null && json.length() > 0 && json.charAt(0) == '{') {
                    try {
                        GameStoresGson result = JsonUtils.deserialize(json, GameStoresGson.class);
                        if (result.getCode() == 200) {
                            gameStoreList2.addAll(result.getResponse());
                            if (gameStoreList2 != null && gameStoreList2.size() > 0) {
                                for (int i = 0; i < gameStoreList2.size(); i++) {
                                    storeNameList2.add(gameStoreList2.get(i).getStore_name());
                                }
                            } else {
                                tvGameExchangeShop2.setText("无门店");
                                storeNameList2.add("无门店");
                            }
                        } else {
                            tvGameExchangeShop2.setText("无门店");
                            storeNameList2.add("无门店");
                            ToastUtil.Short(result.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 地址选择器
     */
    private void getArea() {
        // Fetches the area tree, caches it in chooseAddressGson and opens the picker at once, so
        // the user's first tap on the area field still ends with a picker.
        showProgressDialog();
        RequestBody requestBody = new FormEncodingBuilder()
                .add("token", mUserInfoXML.getToken())
                .build();

        Request request = new Request.Builder()
                .post(requestBody)
                .tag(this)
                .url("https://api.example/api.php?s=User/getArea")
                .build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
                ToastUtil.Short(R.string.network_anomaly);
            }

            @Override
            public void onResponse(String response) {
                try {
                    dismissProgressDialog();
                    ChooseAddressGson result = JsonUtils.deserialize(response, ChooseAddressGson.class);
                    // This reply's code is compared as a string, unlike the store and order
                    // replies, which compare it as an int; codes other than "200" and "-1" show
                    // nothing.
                    if (result.getCode().equals("200")) {
                        chooseAddressGson = result;
                        // The selection listener does the same as the one in buttonClick: it
                        // stores the three ids and the joined title, then reloads the pickup
                        // stores for the county.
                        CharacterPickerWindow window = OptionsWindowHelper.builder(GameExchangeAvtivity.this, chooseAddressGson.getResponse(), new OptionsWindowHelper.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int option3) {
                                ChooseAddressGson.ResponseEntity province = chooseAddressGson.getResponse().get(options1);
                                ChooseAddressGson.ResponseEntity.CityListEntity city = chooseAddressGson.getResponse().get(options1).getCity_list().get(options2);
                                ChooseAddressGson.ResponseEntity.CityListEntity.CountyListEntity area = chooseAddressGson.getResponse().get(options1).getCity_list().get(options2).getCounty_list().get(option3);
                                selectAddress = province.getTitle() + city.getTitle() + area.getTitle();
                                strProvinceId = province.getArea_id();
                                strCityId = city.getArea_id();
                                strCountyId = area.getArea_id();
                                tvGameExchangeArea.setText(selectAddress);
                                getStores(strCountyId);
                            }
                        });
                        window.showAtLocation(tvGameExchangeArea, Gravity.BOTTOM, 0, 0);
                    } else if (result.getCode().equals("-1")) {
                        ToastUtil.Short(result.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 获取订单号
     *
     * @param id 中奖记录ID
     * @param store_id 门店ID
     * @param addr 地址
     * @param receive 领取方式
     * @param pay 支付金额
     * @param name 收货人姓名
     * @param mobile 收货人手机号
     */
    private void getOrderNo(String id,String store_id,String addr,String receive,String pay,String name,String mobile) {
        // Builds the order check request from the chosen mode; parameters that are empty are left
        // out, so a pickup order carries no address, name or phone unless earlier delivery input
        // left them set.
        showProgressDialog();
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("id",id);
        builder.add("token",UserInfoXML.getInstance(getApplicationContext()).getToken());
        builder.add("receive",receive);
        // The value sent as pay is read from the money field; buttonClick passes money+"" as pay,
        // so both carry the same number.
        builder.add("pay",money+"");
        // TextUtils.isEmpty treats null as empty, so a store id that was never picked is simply
        // not sent.
        if (!TextUtils.isEmpty(store_id)) {
            builder.add("store_id",store_id);
        }
        if (!TextUtils.isEmpty(addr)) {
            builder.add("addr",addr);
        }
        if (!TextUtils.isEmpty(name)) {
            builder.add("name",name);
        }
        if (!TextUtils.isEmpty(mobile)) {
            builder.add("mobile",mobile);
        }
        RequestBody requestBody = builder.build();
        final Request request = new Request.Builder()
                .post(requestBody)
                .tag(this)
                .url("https://api.example/api.php?s=Exchange/check")
                .build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissProgressDialog();
                ToastUtil.Short(R.string.network_anomaly);
            }

            @Override
            public void onResponse(String json) {
                dismissProgressDialog();
                Log.e("json", json);
                if (json != null && json.length() > 0 && json.charAt(0) == '{') {
                    try {
                        GameOrderGson result = JsonUtils.deserialize(json, GameOrderGson.class);
                        // On success the order number, pay number and amount returned by the
                        // server are passed to PayCenterActivity, with isGame set so that screen
                        // can tell the order comes from a game prize.
                        if (result.getCode() == 200) {
                            Intent intent = new Intent(GameExchangeAvtivity.this,PayCenterActivity.class);
                            intent.putExtra("orderNum",result.getResponse().getOrder_sn());
                            intent.putExtra("payNum",result.getResponse().getPay_sn());
                            intent.putExtra("payPrice",result.getResponse().getPay());
                            intent.putExtra("isGame",true);
                            startActivity(intent);
                            // Finishing here means going back from the pay screen does not return
                            // to this form, so the same prize cannot be submitted twice from it.
                            finish();
                        } else {
                            // Any other code shows the server's message and leaves the form as it
                            // was, so the user can correct it and submit again.
                            ToastUtil.Short(result.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
