/*
 * Shows the grid of home menu entries and turns each tap into navigation. onCreateView inflates
 * the layout, binds the entries so every tap arrives in onClick, and loads the stored user info
 * that signGame reads its token from. onClick switches on the view id: several entries open a
 * fixed web page in ActivityDetailActivity, three open ProductListActivity filtered by a category
 * id, and the sign entry checks login first. The product entry is handed to whatever
 * OnProductListener the host set. Two private helpers either launch another installed app by
 * package name or ask the server for a game page and route on the reply's code.
 */
package com.callano.taojiubao.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.activity.ActivityDetailActivity;
import com.callano.taojiubao.activity.CouponActivity2;
import com.callano.taojiubao.activity.GameListAvtivity;
import com.callano.taojiubao.activity.LoginActivity;
import com.callano.taojiubao.activity.PointManageActivity;
import com.callano.taojiubao.activity.ProductListActivity;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.gobal.UserInfoXML;
import com.callano.taojiubao.model.GameBean;
import com.callano.taojiubao.utils.JsonUtils;
import com.callano.taojiubao.utils.ToastUtil;
import com.callano.taojiubao.utils.Tools;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;
import java.util.List;

public class HomeMenuFragment extends BaseFragment {
    private View parentView;
    /**
     * Stays null until setOnProductListener is called; onClick checks for null, so the product
     * entry does nothing without a listener.
     */
    private OnProductListener mOnProductListener;
    protected UserInfoXML mUserInfoXML;
    public HomeMenuFragment() {

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_home_menu, null);
        // Binding must happen on the freshly inflated view before it is returned, or the menu
        // entries get no click listeners.
        ButterKnife.bind(this, parentView);
        mUserInfoXML = UserInfoXML.getInstance(getContext());
        return parentView;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
    @OnClick({R.id.home_tv_sign, R.id.home_tv_know_wine,
            R.id.home_tv_imported_wine, R.id.home_tv_wine, R.id.home_tv_contact_us, R.id.home_tv_wine_culture,
            R.id.home_tv_beer, R.id.home_tv_game, R.id.home_tv_food, R.id.home_tv_coupon, R.id.home_tv_product})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_tv_sign:
                // Tools.checkUserLogin picks the target: a logged-in user goes to CouponActivity2,
                // anyone else to LoginActivity.
                if (Tools.checkUserLogin(getActivity())) {
                    Intent intent = new Intent(getActivity(), CouponActivity2.class);
                    startActivity(intent);
                } else {
                    Intent intentlogin = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intentlogin);
                }
                break;
            case R.id.home_tv_wine_culture:
                // ActivityDetailActivity receives a page address under url and a screen heading
                // under title; the know-wine, contact and food entries below use the same two
                // extras with other addresses.
                Intent intent1 = new Intent(getActivity(), ActivityDetailActivity.class);
                intent1.putExtra("url", "https://api.shop.example/api.php?s=/Article/getArticle/name/jwh.html");
                intent1.putExtra("title", getResources().getString(R.string.wine_culture));
                startActivity(intent1);
                break;
            case R.id.home_tv_imported_wine:
                // ProductListActivity gets every filter as a String. Only gc_id and title differ
                // between the imported wine, wine and beer entries, while brand_id and place_id
                // are "0" and price_area carries the same fixed text in all three.
                Intent intent3 = new Intent(getActivity(), ProductListActivity.class);
                intent3.putExtra("brand_id", "0");
                intent3.putExtra("gc_id", "1065");
                intent3.putExtra("title", getString(R.string.imported_wine));
                intent3.putExtra("place_id", "0");
                intent3.putExtra("price_area", "全部");
                startActivity(intent3);
                break;
            case R.id.home_tv_wine:
                Intent intent4 = new Intent(getActivity(), ProductListActivity.class);
                intent4.putExtra("brand_id", "0");
                intent4.putExtra("gc_id", "1064");
                intent4.putExtra("title", getString(R.string.wine));
                intent4.putExtra("place_id", "0");
                intent4.putExtra("price_area", "全部");
                startActivity(intent4);

                break;
            case R.id.home_tv_beer:
                Intent intent8 = new Intent(getActivity(), ProductListActivity.class);
                intent8.putExtra("brand_id", "0");
                intent8.putExtra("gc_id", "1060");
                intent8.putExtra("title", getString(R.string.beer));
                intent8.putExtra("place_id", "0");
                intent8.putExtra("price_area", "全部");
                startActivity(intent8);

                break;
            case R.id.home_tv_game:
                Intent gameintent = new Intent(getActivity(), GameListAvtivity.class);
                startActivity(gameintent);
                break;
            case R.id.home_tv_know_wine:
                Intent intent7 = new Intent(getActivity(), ActivityDetailActivity.class);
                intent7.putExtra("url", "https://api.shop.example/api.php?s=/Article/getArticle/name/sjt.html");
                intent7.putExtra("title", getResources().getString(R.string.know_wine_through));
                startActivity(intent7);
                break;
            case R.id.home_tv_contact_us:
                Intent intent10 = new Intent(getActivity(), ActivityDetailActivity.class);
                intent10.putExtra("url", "https://api.shop.example/api.php?s=single_page/getContact");
                intent10.putExtra("title", getResources().getString(R.string.contact_us));
                startActivity(intent10);
                break;
            case R.id.home_tv_coupon:
                // The coupon entry opens PointManageActivity directly, without the login check the
                // sign entry uses.
                Intent storevouIntent = new Intent(getActivity(), PointManageActivity.class);
                startActivity(storevouIntent);
                break;
            case R.id.home_tv_food:
                Intent fsThemeIntent = new Intent(getActivity(), ActivityDetailActivity.class);
                fsThemeIntent.putExtra("url", "https://api.shop.example/api.php?s=Food/index");
                fsThemeIntent.putExtra("title", getResources().getString(R.string.food));
                startActivity(fsThemeIntent);
                break;
            case R.id.home_tv_product:
                // Product is not handled here: the tap goes to the host through OnProductListener
                // and is dropped if none was set.
                if (mOnProductListener != null) {
                    mOnProductListener.onClickProduct();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts another app if it is installed, otherwise falls back to a web page. getPackageInfo
     * throws NameNotFoundException for a package that is not installed. The catch only prints it
     * and leaves packageinfo null, which selects the web fallback.
     */
    private void doStartApplicationWithPackageName(String packagename) {

        // 通过包名获取此APP详细信息
        PackageInfo packageinfo = null;
        try {
            packageinfo = getActivity().getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageinfo == null) {
            Intent intent = new Intent(getActivity(), ActivityDetailActivity.class);
            intent.putExtra("url", "https://games.example/link");
            intent.putExtra("title", "淘酒宝娱乐");
            startActivity(intent);
        } else {

            // 创建一个类别为CATEGORY_LAUNCHER的该包名的Intent
            Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
            // Restricting a MAIN/LAUNCHER query to this package returns only that app's launcher
            // entries; for example, an app with one icon yields a single ResolveInfo.
            resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            resolveIntent.setPackage(packageinfo.packageName);

            // 通过getPackageManager()的queryIntentActivities方法遍历
            List<ResolveInfo> resolveinfoList = getActivity().getPackageManager()
                    .queryIntentActivities(resolveIntent, 0);

            // Only the first match is used. An installed package with no launcher activity gives
            // an empty list, and then nothing is started and no fallback page is shown.
            ResolveInfo resolveinfo = resolveinfoList.isEmpty() ? null : resolveinfoList.iterator().next();
            if (resolveinfo != null) {
                // packagename = 参数packname
                String packageName = resolveinfo.activityInfo.packageName;
                // 这个就是我们要找的该APP的LAUNCHER的Activity[组织形式：packagename.mainActivityname]
                String className = resolveinfo.activityInfo.name;
                // LAUNCHER Intent
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                // 设置ComponentName参数1:packagename参数2:MainActivity路径
                ComponentName cn = new ComponentName(packageName, className);
                intent.setComponent(cn);
                startActivity(intent);
            }
        }
    }
    /**
     * Posts the stored token to the game endpoint and acts on the reply inside the callback,
     * returning nothing to the caller.
     */
    private void signGame() {
        RequestBody formBody = new FormEncodingBuilder()
                .add("token", mUserInfoXML.getToken())
                .build();
        Request request = new Request.Builder()
                .post(formBody)
                .tag(this)
                .url("https://api.shop.example/api.php?s=youxi/index")
                .build();
        DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                ToastUtil.Short(R.string.network_anomaly);
            }

            @Override
            public void onResponse(String response) {
                try {
                    // Parsing and all routing sit inside one try with an empty catch, so an
                    // unparsable reply or one without a code ends with no toast and no navigation.
                    GameBean baseGson = JsonUtils.deserialize(response, GameBean.class);
                    // Codes are compared as strings. "200" opens the returned address as a page,
                    // and "-1" sends the user to log in. "400" shows the server message, then
                    // opens CouponActivity2. "404" only shows the message as a long toast, and any
                    // other code does nothing.
                    if (baseGson.getCode().equals("200")) {
                        Intent intent = new Intent(getActivity(), ActivityDetailActivity.class);
                        // For code 200 the response field itself is used as the page address.
                        intent.putExtra("url", baseGson.getResponse());
                        intent.putExtra("title", getResources().getString(R.string.game));
                        startActivity(intent);
                    } else if (baseGson.getCode().equals("-1")) {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    } else if (baseGson.getCode().equals("400")) {
                        ToastUtil.Short(baseGson.getMsg());
                        Intent intent = new Intent(getActivity(), CouponActivity2.class);
                        startActivity(intent);
                    } else if (baseGson.getCode().equals("404")) {
                        ToastUtil.Long(baseGson.getMsg());
                    }
                } catch (Exception e) {

                }
            }
        });


    }
    /**
     * The listener is read only when the product entry is tapped, so it can be set any time before
     * that; passing null turns the entry off.
     */
    public void setOnProductListener(OnProductListener onProductListener) {
        mOnProductListener = onProductListener;
    }

    /**
     * Callback the host implements to react to the product entry; it takes no arguments, so the
     * host decides on its own what to show.
     */
    public interface OnProductListener {
        public void onClickProduct();
    }
}
