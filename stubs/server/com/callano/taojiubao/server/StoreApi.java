package com.callano.taojiubao.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import static com.callano.taojiubao.server.ShopServer.fail;
import static com.callano.taojiubao.server.ShopServer.ok;

/**
 * Stores and cities: the stores tab's list (nearest first from the position the app sends, by
 * city), a store's detail and goods, collecting a store, and the city list of the city picker.
 * Catalogue: the seed's "stores", "store_goods" (store_id, goods_id of "goods") and "cities".
 */
public class StoreApi implements Api {

    private static final int PAGE = 10;

    @Override
    public void register(ShopServer s) {
        s.route("Area/put_city", req -> {
            List<JsonObject> cities = s.state().section("cities", JsonObject.class);
            cities.sort(Comparator.comparing((JsonObject c) -> c.get("initials").getAsString())
                    .thenComparing(c -> c.get("sort").getAsInt()));
            return ok("response", cities);
        });
        s.route("Store/getStoreList", req -> {
            List<JsonObject> stores = new ArrayList<>();
            for (JsonObject store : s.state().section("stores", JsonObject.class)) {
                if (req.get("area_id").isEmpty() || req.get("area_id").equals(store.get("area_id").getAsString())) {
                    store.addProperty("distance", distance(req, store));
                    stores.add(store);
                }
            }
            // nearest first; without a position the seed's order stays
            stores.sort(Comparator.comparingDouble(store -> store.get("distance").getAsString().isEmpty()
                    ? Double.MAX_VALUE : store.get("distance").getAsDouble()));
            return ok("response", page(stores, req.getInt("p", 0)));
        });
        s.route("Store/getStoreDetail", req -> {
            JsonObject store = store(s, req.get("store_id"));
            User user = s.state().tokens.get(req.get("token"));
            store.addProperty("is_collect", user != null
                    && s.state().collected(s.state().storeCollect, user).contains(req.get("store_id")) ? "1" : "0");
            return ok("response", store);
        });
        s.route("Store/getStoreGoodsListDetail", req -> {
            store(s, req.get("store_id"));
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject link : s.state().section("store_goods", JsonObject.class)) {
                if (link.get("store_id").getAsString().equals(req.get("store_id"))) {
                    for (JsonObject item : s.state().section("goods", JsonObject.class)) {
                        if (item.get("goods_id").equals(link.get("goods_id"))) {
                            goods.add(item);
                        }
                    }
                }
            }
            return ok("response", page(goods, req.getInt("p", 0)));
        });
        s.route("Collect/setStoreCollect", req -> {
            User user = s.requireUser(req);
            store(s, req.get("store_id"));
            Set<String> collected = s.state().collected(s.state().storeCollect, user);
            if (collected.remove(req.get("store_id"))) {
                return ShopServer.reply("200", "已取消收藏", null, null);
            }
            collected.add(req.get("store_id"));
            return ShopServer.reply("200", "收藏成功", null, null);
        });
    }

    /** The seed's store {@code id}, else halts with "门店不存在". */
    private static JsonObject store(ShopServer s, String id) {
        for (JsonObject store : s.state().section("stores", JsonObject.class)) {
            if (store.get("id").getAsString().equals(id)) {
                return store;
            }
        }
        throw new ShopServer.Halt(fail("门店不存在"));
    }

    private static <T> List<T> page(List<T> all, int p) {
        return new ArrayList<>(all.subList(Math.min(all.size(), p * PAGE), Math.min(all.size(), (p + 1) * PAGE)));
    }

    /**
     * Metres, as text without decimals, from the request's latitude/longitude to the store (great
     * circle); "" when the request sends no position.
     */
    public static String distance(Req req, JsonObject store) {
        try {
            return String.valueOf(Math.round(metres(Double.parseDouble(req.get("latitude")),
                    Double.parseDouble(req.get("longitude")), store.get("store_latitude").getAsDouble(),
                    store.get("store_longitude").getAsDouble())));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    public static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
