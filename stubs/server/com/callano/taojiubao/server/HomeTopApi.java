package com.callano.taojiubao.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.callano.taojiubao.server.ShopServer.fail;
import static com.callano.taojiubao.server.ShopServer.ok;

/**
 * The 精选 home tab (HomeTopFrament) and the flash sale of both home pages: the wine bar and wine
 * museum blocks (one advert and a row of goods adverts each, HomeApi's banners of those places),
 * the wine museum's brands (seed.json "yang_brands": catalogue brand ids), the flash sale's goods
 * (ShopState.seckillGoods, all at once for the home pages, page by page for 秒杀更多) and its end.
 */
public class HomeTopApi implements Api {

    /** Goods per page of Xianshi/getGoodsList; the app takes a shorter page as the last. */
    private static final int PAGE = 10;

    @Override
    public void register(ShopServer s) {
        HomeApi.oneBanner(s, "Adv/getOneAdv", "wine_bar");
        manyBanners(s, "Adv/getJiuAdv", "wine_bar_goods");
        HomeApi.oneBanner(s, "Adv/getTwoAdv", "wine_museum");
        manyBanners(s, "Adv/getYangJiuAdv", "wine_museum_goods");
        s.route("Goods/getIndexYangBrand", req -> {
            List<CatalogApi.Brand> list = new ArrayList<>();
            for (String id : s.state().section("yang_brands", String.class)) {
                for (CatalogApi.Brand brand : s.state().brands) {
                    if (brand.brand_id.equals(id)) {
                        list.add(brand);
                    }
                }
            }
            return ok("response", list);
        });

        s.route("Xianshi/getGoodsListIndex", req -> ok("response", seckillGoods(s.state())));
        s.route("Xianshi/getGoodsList", req -> {
            List<HomeApi.Seckill> goods = seckillGoods(s.state());
            int from = Math.min(Math.max(req.getInt("p", 0), 0) * PAGE, goods.size());
            return ok("response", goods.subList(from, Math.min(from + PAGE, goods.size())));
        });
        s.route("Xianshi/getXianshiTime", req ->
                ok("response", Collections.singletonMap("end_time", s.state().seckillEnd)));
    }

    /** All the banners of {@code place}. */
    private static void manyBanners(ShopServer s, String route, String place) {
        s.route(route, req -> {
            List<HomeApi.Banner> list = HomeApi.banners(s, place);
            return list.isEmpty() ? fail("暂无广告") : ok("response", list);
        });
    }

    /** The flash sale's goods, with their product's name, picture and price. */
    private static List<HomeApi.Seckill> seckillGoods(ShopState state) {
        for (HomeApi.Seckill item : state.seckillGoods) {
            CatalogApi.Goods goods = HomeApi.product(state, item.goods_id);
            item.goods_name = goods.g_name;
            item.thum_img = goods.thum_img;
            item.goods_price = String.format("%.2f", goods.g_costprice);
        }
        return state.seckillGoods;
    }
}
