/*
 * Holds the server addresses the app calls as public string constants, most of them a route
 * appended to IP, whose query ends in s=, so the route is sent as that parameter's value. A few
 * entries are complete addresses or end with a segment such as id/ or token= so that a value can
 * be appended. When the class is initialised it also creates an HttpDNS service from the
 * application instance and an account id. Its private replaceIp method uses that service to swap a
 * URL's host name for a resolved IP, and keeps the original URL when no IP is obtained.
 */
package com.callano.taojiubao.gobal;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.HttpDnsService;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * @description 存放接口地址的类
 */
public class URL {
    //IP
    public static final String IP = "https://api.shop.example/api.php?s=";

    /**
     * Account id handed to HttpDns.getService on the next line when the class is initialised.
     */
    private static String accountID = "YOUR_HTTPDNS_ACCOUNT_ID";
    /**
     * Built in the static initialiser, which runs when the class is first initialised, for example
     * by the first call of replaceIp. Reading the string constants does not trigger it, because
     * they are compile-time constants copied into the calling code. LiverApplication.onCreate must
     * already have stored mInstance by then; otherwise getInstance returns null and null is passed
     * as the context.
     */
    private static HttpDnsService httpdns = HttpDns.getService(LiverApplication.getInstance(), accountID);

    /**
     * Same host as IP but without the api.php?s= part, so a relative path appended to it forms a
     * plain address on that host.
     */
    public static final String IP_IMG = "https://api.shop.example/";


    // 获取验证码
    public static final String GET_CODE = IP + "user/sendMobileCode";
    // 登录
    public static final String POST_LOGIN = IP + "user/login";

    //第三方登录
    public static final String THRID_LOGIN = IP + "Public/thridLogin";
    // 提交注册信息
    public static final String POST_REGISTER = IP + "user/reg";


    //修改邮箱
    public static final String CHANGE_EMAIL = IP + "User/updateUserEmail";

    //忘记密码获取验证码
    public static final String GET_PWD_CODE = IP + "user/sendMobileFindCode";

    // 安全退出
    public static final String LOGOUT = IP + "user/logout";


    //获得个人信息
    public static final String GET_USER_INFO = IP + "users/getUserInfo";
    //开启抽奖
    public static final String DRAW = IP + "luck_draw/show_dzp/id/5/uid/";
    //获取地区信息
    public static final String GET_AREA = IP + "User/getArea";


    //***********************************首页*************************************
    // 请求热门商品的json串
    public static final String HOT_PRODUCT = IP
            + "Goods/getIsHotGoods";
    // 热门商品的更多
    public static final String HOT_PRODUCT_MORE = IP + "Goods/getIsHotMoreGoods";

    // 请求特色推荐的json串
    public static final String SPECIAL_PRODUCT = IP
            + "Goods/getIsSpecialGoods";

    // 常见推荐的更多
    public static final String RECOMMEND_PRODUCT_MORE = IP + "Goods/getCommonMoreGoods";

    // 请求常见推荐的json串
    public static final String RECOMMEND_PRODUCT = IP
            + "Goods/getCommonGoods";

    // 请求酒品品牌的json串
    public static final String HOME_BRAND = IP
            + "Goods/getIndexBrand";

    //切换城市
    public static final String GET_CITY = IP + "Area/put_city";

    //获取周边门店
    public static final String GET_STORE_BY_PRODUCT = IP + "Store/getStoreDistance";

    //***********************************首页*************************************


    //广告图片
    public static final String PACKAGE_BANNNER = IP + "Adv/getTaoTaoAdv";


    //***********************************酒品*****************************************
    //酒品品牌
    public static final String WINE_BRAND = IP + "Goods/getIndexBrand";


    //品牌下的商品
    public static final String PRODUCT_OF_BRAND = IP + "Goods/getBrandGoodsList";

    //***********************************酒品*****************************************


    //爆品
    public static final String EXPLOSION_PRODUCT = IP + "Goods/getIsBaoGoods";

    //顶部图片
    public static final String EXPLOSION_BANNNER = IP + "Adv/baoAdv";


    //洋酒品牌
    public static final String WINE_MUSEUM_BRAND = IP + "Goods/getIndexYangBrand";


    //洋酒广告图片
    public static final String WINE_MUSEUM_BANNNER_ONE = IP + "Adv/getTwoAdv";
    public static final String WINE_MUSEUM_BANNNER_MORE = IP + "Adv/getYangJiuAdv";


    public static final String SPECIAL_BANNNER = IP + "Adv/getSpecialAdv";

    //商品分类
    public static final String PRODUCT_SOTR = IP + "goods_class/getGoodsClass";

    //*********************************首页搜索********************************************************************
    //获取热门搜索
    public static final String GET_HOT_SEARCH = IP + "Hottag/getTag";
    //按关键字搜索商品
    public static final String SEARCH_PRODUCT = IP + "Goods/getSearchGoodsList";


    //首页广告
    public static final String MAIN_BANNNER = IP + "Adv/topAdv";

    public static final String WINE_BANNNER_ONE = IP + "Adv/getOneAdv";
    public static final String WINE_BANNNER_MORE = IP + "Adv/getJiuAdv";
    public static final String RECOMMEND_BANNNER = IP + "Adv/getCommondAdv";
    public static final String HOT_BANNNER = IP + "Adv/getIsHotAdv";

    //******************************秒杀**************************************************************

    public static final String SECKILL_PRODUCT = IP + "Xianshi/getGoodsListIndex";

    public static final String SECKILL_PRODUCT_MORE = IP + "Xianshi/getGoodsList";

    public static final String SECKILL_BANNNER = IP + "Adv/getMiaoShaAdv";
    public static final String SECKILL_DOWN_TIME = IP + "Xianshi/getXianshiTime";

    //************************************推荐***********************************************

    public static final String BRAND = IP + "Goods/getClassBrand";

    /**
     * BRAND and PLACE both use the Goods controller; WINE_PLACE_PRODUCT further down fetches goods
     * through another Goods action.
     */
    public static final String PLACE = IP + "Goods/getChandiList";


    //**********************************门店*************************************************
    public static final String ALL_STORE = IP + "Store/getStoreList";

    public static final String GET_STORE_PRODUCT = IP + "Store/getStoreGoodsListDetail";

    public static final String GET_STORE_DETAIL = IP + "Store/getStoreDetail";

    //*******************************商品详情*************************************************
    public static final String PRODUCT_DETAIL = IP + "Goods/getGoodsDetail";

    //******************************************提交订单*********************************************

    public static final String COMMIT_ORDER = IP + "Order/insertOrder";

    //*******************************************收货地址*********************************************
    public static final String ADD_ADDRESS = IP + "Users/addUserAddress";
    /**
     * These address routes share the Users controller and differ only in the action name after it.
     */
    public static final String ADDRESS_LIST = IP + "Users/listUserAddress";
    public static final String SET_DEFAULT_ADDRESS = IP + "Users/setUserAddressDefault";
    public static final String DELETE_ADDRESS = IP + "Users/delUserAddress";
    public static final String EDIT_ADDRESS = IP + "Users/editUserAddress";
    public static final String GET_DEFAULT_ADDRESS = IP + "Users/getAddressDefault";


    //*****************************************用户信息*********************************************
    public static final String CHANGE_PWD = IP + "Users/updateUserPassword";
    public static final String CHANGE_NICK_NAME = IP + "Users/updateUserNickName";
    public static final String CHANGE_HEAD = IP + "Users/updateUserAvatar";
    public static final String UPLOAD_IMG = IP + "User/uploadImg";


    public static final String WINE_PLACE_PRODUCT = IP + "Goods/getChangDiGoodsList";
    public static final String WINE_CULTURE = IP + "single_page/getJiuwWenHua";


    public static final String REGISTER_HOW_USE = IP + "single_page/getRegDesc";
    /**
     * A complete address not built from IP, so nothing is sent through the s parameter;
     * DOWNLAOD_URL below is likewise fixed.
     */
    public static final String GAME = "https://api.shop.example/api.php/youxi_controller/index.html";
    /**
     * The route here starts with a slash, so appending it to IP gives s=/User/findForgetPassword;
     * RESET_PWD below has the same form.
     */
    public static final String VERIFICATION_CODE = IP + "/User/findForgetPassword";
    public static final String RESET_PWD = IP + "/User/updateForgetPassword";
    public static final String POST_SIGN = IP + "Users/sign";
    public static final String CHECK_UPDATE = IP + "App/getVersion2";
    public static final String ABOUT_WINE = IP + "single_page/getAbout";
    public static final String INVESTMENT = IP + "single_page/getZhaoShang";


    //************************************************积分******************************************

    //获取积分礼品列表
    public static final String GET_POINT_PRODUCT = IP + "Sharp/getSharpList";

    //获取积分帮助
    public static final String POINT_HOW_USE = IP + "single_page/getScorehelp";

    //获取优惠帮助
    public static final String COUPON_HOW_USE = IP + "single_page/getYouhelp";
    //获取积分 统计
    public static final String GET_COUPON_USE_TONGJISCORE = IP + "Options/tongjiScore";

    //获取优惠使用列表
    public static final String GET_COUPON_USE_LIST = IP + "Options/getYouhuiLog";


    public static final String CANCLE_ORDER = IP + "Order/orderCancel";
    public static final String FOOD = IP + "Food/index";


    public static final String FEEDBACK = IP + "Users/addSystemFeedback";

    /**
     * The keyword segment is part of the fixed route; POINT_DISTRIBUTION calls the same
     * getCommonHtml action with keyword/test.
     */
    public static final String COUPON_HOW_GETCOMMONHTML = IP + "single_page/getCommonHtml/keyword/sign";
    public static final String COLLECT_PRODUCT = IP + "Collect/setGoodsCollect";


    public static final String COLLECT_STORE = IP + "Collect/setStoreCollect";
    public static final String COLLECT_STORE_LIST = IP + "Collect/getStoreCollect";
    public static final String COLLECT_PRODUCT_LIST = IP + "Collect/getGoodsCollect";
    public static final String GET_ORDER_COMMENT = IP + "Goods/getEvaluateGoods";

    public static final String COMMENT_LIST = IP + "Goods/getEvaluateGoodsList";
    public static final String WEIXIN_PAY = IP + "Wxpay/getIndex";

    public static final String RED_USE = IP + "Interfaces/red";
    public static final String ADD_COMMENT = IP + "Goods/setEvaluateGoods";
    public static final String GET_COLLECT_NUM = IP + "Collect/getColletcNum";

    /**
     * Ends with token=, so the complete address is this string followed directly by the token
     * text.
     */
    public static final String MY_NEXT_USER = IP + "users_controller/getNextUserList?token=";
    public static final String GET_CITY_ID = IP + "Area/getCityId";
    public static final String ORDER_COUNT = IP + "order/getOrderStateTongji";

    /**
     * Points at index.php rather than api.php, so it is a plain page address, not a route passed
     * in s.
     */
    public static final String DOWNLAOD_URL = "https://api.shop.example/index.php/index/index/index2.html";
    public static final String GET_ORDER_LIST = IP + "Order/orderList";
    public static final String GET_ORDER_DETAIL = IP + "Order/orderDetail";
    public static final String CONFIRRM_ORDER = IP + "Order/trueFish";
    public static final String ORDER_EXPRESS = IP + "Order/getOrderExpress";
    public static final String GET_EXPRESSINFO = IP + "Points/getExpressInfo";
    public static final String CANCLE_ORDER_WAIT = IP + "Order/orderPayCancel";
    public static final String REFUND_LIST = IP + "Order/getOrderRefundList";
    public static final String REFUND_DETAIL = IP + "Order/getOrderRefundDetail";
    public static final String POINT_ORDER_LIST = IP + "Sharp/getSharpOrderList";
    public static final String CONTACT_US = IP + "single_page/getContact";
    public static final String POINT_DETAIL_LIST = IP + "Options/getScoreLog";
    public static final String POINT_EXPRESS = IP + "Sharp/getSharpExpress";
    public static final String WEIXIN_GETEXCHANGE = IP + "Wxpay/getExchange";
    public static final String EXCHANGE_SETUSERUPGRADE = IP + "Sharp/setUserUpgrade";
    public static final String EXCHANGE_PONINT = IP + "Sharp/getUserToScore";
    /**
     * EXCHANGE_CHECK and EXCHANGE_GETSTORE use the Exchange controller, while the surrounding
     * exchange routes use Sharp or Wxpay.
     */
    public static final String EXCHANGE_CHECK = IP + "Exchange/check";
    public static final String EXCHANGE_SETUSERTOSCORE = IP + "Sharp/setUserToScore";
    public static final String EXCHANGE_COUPON = IP + "Options/setScoreYouhui";
    public static final String GET_HOME_COUPON = IP + "Options/index";
    public static final String RECEIVE_HOME_COUPON = IP + "Options/getYouJian";
    public static final String EXCHANGE_GETSTORE = IP + "Exchange/getstore";
    public static final String CONFIRM_EXCHANGE = IP + "Sharp/setSharpUser";
    public static final String GAME_FEEDBACK = IP + "youxi/index";
    public static final String POINT_DISTRIBUTION = IP + "single_page/getCommonHtml/keyword/test";
    /**
     * Ends with id/, so an id value concatenated onto it completes the route, as in
     * Article/hoteldetail/id/ followed by the id.
     */
    public static final String SOTORE_PRODUCE = IP + "Article/hoteldetail/id/";
    public static final String EXCHANGE_INDEX = IP + "Exchange/index";


    // 通过 HttpDNS 把地址中的域名换成解析到的 IP，解析失败时返回原地址
    private static String replaceIp(String oriUrl) {
        // Stays empty unless a host swap succeeds; the isEmpty check at the end uses that to
        // choose between newUrl and oriUrl.
        String newUrl = "";
        try {
            // Allows the service to return an IP from an expired cache entry instead of none, so a
            // stale result still rewrites the address.
            httpdns.setExpiredIPEnabled(true);
            // Wraps the whole oriUrl string in a mutable list, the argument type
            // setPreResolveHosts takes.
            ArrayList<String> hostList = new ArrayList<>(Arrays.asList(oriUrl));
            httpdns.setPreResolveHosts(hostList);
            // Fully qualified because this class is itself named URL; a malformed oriUrl throws
            // here and ends in the catch below.
            java.net.URL url = new java.net.URL(oriUrl);
            String host = url.getHost();
            // A null result means no IP was returned, and newUrl then stays empty.
            String ip = httpdns.getIpByHost(host);
            if (null != ip) {
                newUrl = oriUrl.replaceFirst(url.getHost(), ip);
            }
        } catch (Exception e) {
            // Any failure is only logged with a fixed tag and message; control falls through to
            // the check below, which returns oriUrl.
            Log.e("dasfa", "dasfa");
        }

        // Empty when the IP was null or an exception occurred before the swap; either way the
        // caller gets the untouched oriUrl.
        if (!TextUtils.isEmpty(newUrl)) {
            return newUrl;
        }
        return oriUrl;

    }


}
