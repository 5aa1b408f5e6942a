package com.callano.taojiubao.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import static com.callano.taojiubao.server.ShopServer.fail;
import static com.callano.taojiubao.server.ShopServer.ok;

/**
 * Product detail: a product with its latest comment, its flash-sale price while the sale runs and
 * whether the user collected it, the stores that carry it (nearest first), its comments page by
 * page, and collecting it. Catalogue: the seed's "goods", "stores", "store_goods" (store_id,
 * goods_id) and ShopState.seckillGoods; records: ShopState.comments and ShopState.goodsCollect.
 */
public class DetailApi implements Api {

    private static final int PAGE = 10;
    private static final Gson GSON = new Gson();

    @Override
    public void register(ShopServer s) {
        s.route("Goods/getGoodsDetail", req -> {
            JsonObject goods = goods(s, req.get("goods_id"));
            List<Comment> comments = comments(s.state(), req.get("goods_id"));
            User user = s.state().tokens.get(req.get("token"));
            goods.addProperty("is_collect", user != null
                    && s.state().collected(s.state().goodsCollect, user).contains(req.get("goods_id")) ? "1" : "0");
            goods.addProperty("evaluate_num", comments.size());
            if (!comments.isEmpty()) {
                goods.add("evaluate", GSON.toJsonTree(comments.get(0)));
            }
            HomeApi.Seckill sale = HomeApi.seckill(s.state(), req.get("goods_id"));
            if (sale != null) {
                goods.add("xianshi_goods", GSON.toJsonTree(sale));
            }
            if (!goods.has("thum_imgs")) {
                JsonArray imgs = new JsonArray();
                imgs.add(goods.get("thum_img"));
                goods.add("thum_imgs", imgs);
            }
            if (!goods.has("g_storage")) {
                goods.addProperty("g_storage", "0");
            }
            return ok("response", goods);
        });
        s.route("Store/getStoreDistance", req -> {
            List<JsonObject> stores = new ArrayList<>();
            String area = req.get("area_id");
            for (JsonObject link : s.state().section("store_goods", JsonObject.class)) {
                if (!link.get("goods_id").getAsString().equals(req.get("goods_id"))) {
                    continue;
                }
                for (JsonObject store : s.state().section("stores", JsonObject.class)) {
                    if (store.get("id").equals(link.get("store_id"))
                            && (area.isEmpty() || area.equals("0") || area.equals(store.get("area_id").getAsString()))) {
                        store.addProperty("distance", StoreApi.distance(req, store));
                        stores.add(store);
                    }
                }
            }
            // nearest first; without a position the seed's order stays
            stores.sort(Comparator.comparingDouble(store -> store.get("distance").getAsString().isEmpty()
                    ? Double.MAX_VALUE : store.get("distance").getAsDouble()));
            return ok("response", stores);
        });
        s.route("Goods/getEvaluateGoodsList", req -> {
            List<Comment> all = comments(s.state(), req.get("goods_id"));
            int p = req.getInt("p", 0);
            return ok("response", new ArrayList<>(all.subList(Math.min(all.size(), p * PAGE),
                    Math.min(all.size(), (p + 1) * PAGE))));
        });
        s.route("Collect/setGoodsCollect", req -> {
            User user = s.requireUser(req);
            goods(s, req.get("goods_id"));
            Set<String> collected = s.state().collected(s.state().goodsCollect, user);
            if (collected.remove(req.get("goods_id"))) {
                return ShopServer.reply("200", "已取消收藏", null, null);
            }
            collected.add(req.get("goods_id"));
            return ShopServer.reply("200", "收藏成功", null, null);
        });
    }

    /** The seed's goods {@code id}, else halts with "商品不存在". */
    private static JsonObject goods(ShopServer s, String id) {
        for (JsonObject goods : s.state().section("goods", JsonObject.class)) {
            if (goods.get("goods_id").getAsString().equals(id)) {
                return goods;
            }
        }
        throw new ShopServer.Halt(fail("商品不存在"));
    }

    /** The comments on goods {@code id}, newest first. */
    static List<Comment> comments(ShopState state, String id) {
        List<Comment> list = new ArrayList<>();
        for (Comment comment : state.comments) {
            if (String.valueOf(comment.geval_goodsid).equals(id)) {
                list.add(comment);
            }
        }
        list.sort(Comparator.comparingInt((Comment c) -> c.geval_addtime).reversed());
        return list;
    }
}
