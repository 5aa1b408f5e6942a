package com.callano.taojiubao.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.HashSet;
import java.util.UUID;

/**
 * Everything the shop server keeps in memory. {@link ShopServer#reset()} makes a new ShopState from
 * the seed, so each field starts over: a catalogue section is read from seed.json in the
 * constructor with {@link #section}, anything the app creates (orders, addresses, ...) is a field
 * that starts empty.
 */
public class ShopState {

    private static final Gson GSON = new Gson();

    private final JsonObject seed;

    public final List<User> users;

    /** Tokens handed out by a login, and whose they are. */
    public final Map<String, User> tokens = new HashMap<>();

    /** The catalogue of the category tab, the product list and search (CatalogApi). */
    public final List<CatalogApi.Category> categories;
    public final List<CatalogApi.Brand> brands;
    public final List<CatalogApi.Place> places;
    public final List<CatalogApi.Goods> goods;
    public final List<String> hotTags;

    /** The home page (HomeApi): banners by place, the home sections of the catalogue's goods, seckill, the coupon offer. */
    public final List<HomeApi.Banner> banners;
    public final List<HomeApi.HomeGoods> homeGoods;
    public final List<HomeApi.Seckill> seckillGoods;
    /** When the running flash sale ends, in epoch seconds: seed.json "seckill_seconds" after the start. */
    public final long seckillEnd;
    public final List<HomeApi.Coupon> homeCoupons;
    public final List<HomeApi.Received> receivedCoupons = new ArrayList<>();
    /** Points, the point mall and game prizes (PointsApi, GameApi). */
    public final List<PointsApi.ScoreLog> scoreLogs;
    public final List<PointsApi.ScoreExchange> scoreExchanges = new ArrayList<>();
    public final List<PointsApi.PointGoods> pointGoods;
    public final List<PointsApi.PointOrder> pointOrders = new ArrayList<>();
    public final List<GameApi.Prize> prizes;
    public final List<GameApi.GameStore> gameStores;
    public final List<GameApi.GameOrder> gameOrders = new ArrayList<>();

    /** The users' delivery addresses. */
    public final List<Address> addresses = new ArrayList<>();

    private int nextId = 1000;

    /** SMS codes sent for registering and for a forgotten password, by mobile. */
    public final Map<String, String> regCodes = new HashMap<>();
    public final Map<String, String> findCodes = new HashMap<>();

    /** What a verified forgotten-password code gives, by mobile: the sign that allows the reset. */
    public final Map<String, String> authSigns = new HashMap<>();

    /** Uploaded images by id. */
    public final Map<Integer, byte[]> uploads = new HashMap<>();

    /** Collected goods ids and store ids, by user id, in the order collected. */
    public final Map<Integer, Set<String>> goodsCollect = new HashMap<>();
    public final Map<Integer, Set<String>> storeCollect = new HashMap<>();

    /** Province, city and county tree. */
    public final List<Area> areas;

    public final List<Order> orders = new ArrayList<>();
    /** Comments on goods (CommentData): the seed's "comments" and those made on orders. */
    public final List<Comment> comments;
    public final List<Refund> refunds = new ArrayList<>();
    /** pay_sn values the billing stand-in reports paid; only a test's own call adds one. */
    public final Set<String> paid = new HashSet<>();

    ShopState(JsonObject seed) {
        this.seed = seed;
        users = section("users", User.class);
        categories = section("categories", CatalogApi.Category.class);
        brands = section("brands", CatalogApi.Brand.class);
        places = section("places", CatalogApi.Place.class);
        goods = section("goods", CatalogApi.Goods.class);
        hotTags = section("hot_tags", String.class);
        banners = section("banners", HomeApi.Banner.class);
        homeGoods = section("home_goods", HomeApi.HomeGoods.class);
        seckillGoods = section("seckill_goods", HomeApi.Seckill.class);
        seckillEnd = System.currentTimeMillis() / 1000
                + (seed.has("seckill_seconds") ? seed.get("seckill_seconds").getAsLong() : 0);
        homeCoupons = section("home_coupons", HomeApi.Coupon.class);
        areas = section("areas", Area.class);
        scoreLogs = section("score_logs", PointsApi.ScoreLog.class);
        pointGoods = section("point_goods", PointsApi.PointGoods.class);
        prizes = section("game_prizes", GameApi.Prize.class);
        gameStores = section("game_stores", GameApi.GameStore.class);
        comments = section("comments", Comment.class);
    }

    /** New objects for the seed's array {@code name}; an empty list when the seed has none. */
    public <T> List<T> section(String name, Class<T> type) {
        List<T> list = new ArrayList<>();
        JsonArray array = seed.has(name) ? seed.getAsJsonArray(name) : new JsonArray();
        for (int i = 0; i < array.size(); i++) {
            // a copy: Gson hands a JsonObject back as it is, and a change would outlive the reset
            list.add(GSON.fromJson(array.get(i).deepCopy(), type));
        }
        return list;
    }

    /** An id for a new record, above those of the seed. */
    public synchronized int nextId() {
        return nextId++;
    }

    public User userByMobile(String mobile) {
        for (User user : users) {
            if (user.mobile.equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    /** The user's set in {@code collect}, made empty on first use. */
    public Set<String> collected(Map<Integer, Set<String>> collect, User user) {
        return collect.computeIfAbsent(user.id, id -> new LinkedHashSet<>());
    }

    /** A new token for {@code user}. */
    public synchronized String login(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return token;
    }
}
