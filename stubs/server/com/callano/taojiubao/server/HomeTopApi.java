package com.callano.taojiubao.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.callano.taojiubao.server.ShopServer.fail;
import static com.callano.taojiubao.server.ShopServer.ok;

/**
 * The 精选 home tab (HomeTopFrament) and the flash sale of both home pages: the position
 * adverts (wine bar, wine museum, flash sale), the imported-liquor brands, the flash sale's goods
 * (a few for the home pages, all of them paged for 秒杀更多) and its end time.
 * Catalogue: the seed's "position_advs" (an advert with its "position"), "yang_brands" and
 * "xianshi" (the running sale: "ends_in" seconds from the state's start, its "goods").
 */
public class HomeTopApi implements Api {

    /** Goods per page of Xianshi/getGoodsList; the app takes a shorter page as the last. */
    private static final int PAGE = 10;

    /** Flash-sale goods on a home page. */
    private static final int INDEX = 6;

    @Override
    public void register(ShopServer s) {
        s.route("Adv/getOneAdv", req -> oneAdv(s, "wine_bar"));
        s.route("Adv/getJiuAdv", req -> advs(s, "wine_bar_goods"));
        s.route("Adv/getTwoAdv", req -> oneAdv(s, "wine_museum"));
        s.route("Adv/getYangJiuAdv", req -> advs(s, "wine_museum_goods"));
        s.route("Goods/getIndexYangBrand", req -> ok("response", s.state().section("yang_brands", JsonObject.class)));
        s.route("Xianshi/getXianshiTime", req -> {
            JsonObject sale = sale(s);
            if (sale == null) {
                return fail("暂无秒杀活动");
            }
            JsonObject time = new JsonObject();
            time.addProperty("end_time", s.state().startedAt + sale.get("ends_in").getAsLong());
            return ok("response", time);
        });
        s.route("Xianshi/getGoodsListIndex", req -> {
            List<JsonObject> goods = goods(s);
            return ok("response", goods.subList(0, Math.min(INDEX, goods.size())));
        });
        s.route("Xianshi/getGoodsList", req -> {
            List<JsonObject> goods = goods(s);
            int from = Math.min(Math.max(req.getInt("p", 0), 0) * PAGE, goods.size());
            return ok("response", goods.subList(from, Math.min(from + PAGE, goods.size())));
        });
    }

    /** The adverts at {@code position}, in their slide order. */
    private static List<JsonObject> positionAdvs(ShopServer s, String position) {
        List<JsonObject> advs = new ArrayList<>();
        for (JsonObject adv : s.state().section("position_advs", JsonObject.class)) {
            if (adv.get("position").getAsString().equals(position)) {
                advs.add(adv);
            }
        }
        advs.sort(Comparator.comparingInt(adv -> adv.get("slide_sort").getAsInt()));
        return advs;
    }

    private static String oneAdv(ShopServer s, String position) {
        List<JsonObject> advs = positionAdvs(s, position);
        return advs.isEmpty() ? fail("暂无广告") : ok("response", advs.get(0));
    }

    private static String advs(ShopServer s, String position) {
        List<JsonObject> advs = positionAdvs(s, position);
        return advs.isEmpty() ? fail("暂无广告") : ok("response", advs);
    }

    /** The running flash sale, or null when none runs (none in the seed, or it has ended). */
    private static JsonObject sale(ShopServer s) {
        for (JsonObject sale : s.state().section("xianshi", JsonObject.class)) {
            if (s.state().startedAt + sale.get("ends_in").getAsLong() > System.currentTimeMillis() / 1000) {
                return sale;
            }
        }
        return null;
    }

    /** The running sale's goods; none when no sale runs. */
    private static List<JsonObject> goods(ShopServer s) {
        JsonObject sale = sale(s);
        List<JsonObject> goods = new ArrayList<>();
        if (sale != null) {
            sale.getAsJsonArray("goods").forEach(item -> goods.add(item.getAsJsonObject()));
        }
        return goods;
    }
}
