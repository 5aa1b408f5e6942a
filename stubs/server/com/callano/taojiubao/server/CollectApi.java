package com.callano.taojiubao.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.callano.taojiubao.server.ShopServer.ok;

/**
 * What a user collected: the counts, the collected goods and stores (newest first), read from the
 * per-user id sets {@link ShopState#goodsCollect} and {@link ShopState#storeCollect} that the
 * collect endpoints of product and store detail change. Goods and stores are the seed's
 * "goods" (by goods_id) and "stores" (by id) sections.
 */
public class CollectApi implements Api {

    @Override
    public void register(ShopServer s) {
        s.route("Collect/getColletcNum", req -> {
            User user = s.requireUser(req);
            Map<String, Object> counts = new LinkedHashMap<>();
            counts.put("s_count", s.state().collected(s.state().storeCollect, user).size());
            counts.put("g_count", s.state().collected(s.state().goodsCollect, user).size());
            return ok("response", counts);
        });
        s.route("Collect/getGoodsCollect", req -> ok("response",
                pick(s.state().section("goods", JsonObject.class), "goods_id",
                        s.state().collected(s.state().goodsCollect, s.requireUser(req)))));
        s.route("Collect/getStoreCollect", req -> ok("response",
                pick(s.state().section("stores", JsonObject.class), "id",
                        s.state().collected(s.state().storeCollect, s.requireUser(req)))));
    }

    /** The items whose {@code key} is in ids, the last collected first. */
    private static List<JsonObject> pick(List<JsonObject> items, String key, Set<String> ids) {
        List<JsonObject> picked = new ArrayList<>();
        for (String id : ids) {
            for (JsonObject item : items) {
                if (item.has(key) && item.get(key).getAsString().equals(id)) {
                    picked.add(0, item);
                }
            }
        }
        return picked;
    }
}
