package com.callano.taojiubao.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.callano.taojiubao.server.ShopServer.fail;
import static com.callano.taojiubao.server.ShopServer.ok;
import static com.callano.taojiubao.server.ShopServer.reply;

/**
 * The home page's endpoints (HomeFragment1 and its sections): banners by place, the catalogue's
 * goods that seed.json "home_goods" puts in a section, the brands and the home coupon offer. The
 * flash sale (seed "seckill_goods", "seckill_seconds") is served by HomeTopApi.
 */
public class HomeApi implements Api {

    /** A banner of seed.json "banners"; {@code place} says where it shows. */
    public static class Banner {
        public String adv_id;
        public String adv_title;
        public String adv_img;
        public String adv_url;
        public String adv_type;
        public String place;
    }

    /** Which home sections (special, bao, recommend, hot) show a product of the catalogue. */
    public static class HomeGoods {
        public String goods_id;
        public List<String> home = Collections.emptyList();
    }

    /** A flash-sale item: a product of the catalogue at its sale price (SeckillData). */
    public static class Seckill {
        public String xianshi_goods_id;
        public String goods_id;
        public String xianshi_price;
        public String goods_name;
        public String thum_img;
        public String goods_price;
    }

    /** A coupon the home page offers once to each user (seed.json "home_coupons"). */
    public static class Coupon {
        public int id;
        public int money;
    }

    /** A home coupon a user has received. */
    public static class Received {
        public int uid;
        public int coupon_id;
        public int money;
    }

    /** What the top banner answers when there is none. */
    static final String NO_BANNER = "无广图给张默认图片";

    @Override
    public void register(ShopServer s) {
        s.route("Adv/topAdv", req -> {
            List<Banner> top = banners(s, "top");
            if (top.isEmpty()) {
                return reply("0", NO_BANNER, "response", Collections.singletonList(
                        Collections.singletonMap("default_content", "http://api.shop.example/upload/adv/default.png")));
            }
            return ok("response", top);
        });
        oneBanner(s, "Adv/getSpecialAdv", "special");
        oneBanner(s, "Adv/getTaoTaoAdv", "package");
        oneBanner(s, "Adv/getMiaoShaAdv", "seckill");
        oneBanner(s, "Adv/baoAdv", "explosion");
        oneBanner(s, "Adv/getCommondAdv", "recommend");
        oneBanner(s, "Adv/getIsHotAdv", "hot");

        flagged(s, "Goods/getIsSpecialGoods", "special");
        flagged(s, "Goods/getCommonGoods", "recommend");
        flagged(s, "Goods/getIsHotGoods", "hot");
        flagged(s, "Goods/getIsBaoGoods", "bao");
        s.route("Goods/getIndexBrand", req -> ok("response", s.state().brands));

        s.route("Options/index", req -> {
            Coupon offer = offerFor(s.state(), s.requireUser(req).id);
            return offer == null ? fail("暂无优惠券") : ok("response", offer);
        });
        s.route("Options/getYouJian", req -> {
            User user = s.requireUser(req);
            Coupon offer = offerFor(s.state(), user.id);
            if (offer == null || offer.id != req.getInt("id", -1)) {
                return fail("优惠券已领取");
            }
            user.overage += offer.money;
            Received received = new Received();
            received.uid = user.id;
            received.coupon_id = offer.id;
            received.money = offer.money;
            s.state().receivedCoupons.add(received);
            return reply("200", "领取成功", null, null);
        });
    }

    static List<Banner> banners(ShopServer s, String place) {
        List<Banner> list = new ArrayList<>();
        for (Banner banner : s.state().banners) {
            if (place.equals(banner.place)) {
                list.add(banner);
            }
        }
        return list;
    }

    /** A single-banner endpoint: the first banner of {@code place}. */
    static void oneBanner(ShopServer s, String route, String place) {
        s.route(route, req -> {
            List<Banner> list = banners(s, place);
            return list.isEmpty() ? fail("暂无广告") : ok("response", list.get(0));
        });
    }

    /** The catalogue's goods that home_goods puts in {@code section}, in that order. */
    private static void flagged(ShopServer s, String route, String section) {
        s.route(route, req -> {
            List<CatalogApi.Goods> list = new ArrayList<>();
            for (HomeGoods goods : s.state().homeGoods) {
                if (goods.home.contains(section)) {
                    list.add(product(s.state(), goods.goods_id));
                }
            }
            return ok("response", list);
        });
    }

    static CatalogApi.Goods product(ShopState state, String goodsId) {
        for (CatalogApi.Goods goods : state.goods) {
            if (goods.goods_id.equals(goodsId)) {
                return goods;
            }
        }
        throw new IllegalStateException("no goods " + goodsId + " in seed.json");
    }

    /** The running flash sale's item for goods {@code goodsId}, or null (none, or the sale is over). */
    static Seckill seckill(ShopState state, String goodsId) {
        for (Seckill item : state.seckillGoods) {
            if (item.goods_id.equals(goodsId) && System.currentTimeMillis() / 1000 < state.seckillEnd) {
                return item;
            }
        }
        return null;
    }

    /** The first home coupon {@code uid} has not received, or null. */
    private static Coupon offerFor(ShopState state, int uid) {
        for (Coupon coupon : state.homeCoupons) {
            boolean taken = false;
            for (Received received : state.receivedCoupons) {
                taken |= received.uid == uid && received.coupon_id == coupon.id;
            }
            if (!taken) {
                return coupon;
            }
        }
        return null;
    }
}
