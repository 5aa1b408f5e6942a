package com.callano.taojiubao.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.callano.taojiubao.server.ShopServer.fail;
import static com.callano.taojiubao.server.ShopServer.ok;
import static com.callano.taojiubao.server.ShopServer.reply;

/**
 * The user's points: the user's info with points and grade, the daily sign-in and its game, the
 * point breakdown and log, exchanging points for money or a vip upgrade, and the point mall (goods
 * bought with points, their orders and express).
 */
public class PointsApi implements Api {

    /** Points a sign-in gives, once a day. */
    static final int SIGN_SCORE = 5;
    /** Points above which an ordinary member may upgrade to vip. */
    static final int UPGRADE_SCORE = 50;

    /**
     * One change of a user's points. kind is "buy", "nextbuy", "lowerbuy" (shopping of the user
     * and of the first and second level below), "nextvip", "lowervip" (vip points from those
     * levels), "sign", "exchange" or "mall".
     */
    public static class ScoreLog {
        public int uid;
        public String kind;
        public String title;
        public int score;
        /** Seconds. */
        public long create_time;
    }

    /** A good bought with points (PointProduct.ResponseEntity). */
    public static class PointGoods {
        public int id;
        public String title;
        public int goods_num;
        public int points;
        public String remark;
        public String thum_img;
    }

    /** An order of the point mall (PointOrderGson.ResponseEntity). */
    public static class PointOrder {
        public int id;
        public int uid;
        public int addr_id;
        public int goods_id;
        public int goods_num;
        public int goods_score;
        /** "0" cancelled, "10" to confirm, "20" to ship, "30" shipped, "40" received. */
        public String apply_status = "10";
        public String epress_name = "";
        public String epress_no = "";
        public long create_time;
        public String order_sn;
        public PointGoods Goods;
        public Address Address;
        /** The courier's trace, newest first: {"time": ..., "context": ...}. */
        public transient List<Map<String, String>> express = new ArrayList<>();
    }

    /** A request to turn points into money (type "1": points, "2": vip points). */
    public static class ScoreExchange {
        public int uid;
        public int score;
        public String type;
        public String username;
        public String tel;
        public String blankname;
        public String blankno;
    }

    @Override
    public void register(ShopServer s) {
        s.route("users/getUserInfo", req -> ok("response", AccountApi.info(s.requireUser(req), req.get("token"))));
        s.route("Users/sign", req -> {
            User user = s.requireUser(req);
            if (signedToday(s.state(), user)) {
                return fail("今天已经签到过了");
            }
            user.score += SIGN_SCORE;
            log(s.state(), user, "sign", "每日签到", SIGN_SCORE);
            return reply("200", "签到成功，获得" + SIGN_SCORE + "积分", null, null);
        });
        s.route("youxi/index", req -> {
            User user = s.requireUser(req);
            if (!signedToday(s.state(), user)) {
                return reply("400", "请先签到再玩游戏", null, null);
            }
            return ok("response", "http://app-server.example/api.php/youxi_controller/index/uid/" + user.id + ".html");
        });
        s.route("Options/tongjiScore", req -> {
            User user = s.requireUser(req);
            Map<String, Integer> sums = new HashMap<>();
            for (String kind : new String[]{"buy", "nextbuy", "lowerbuy", "nextvip", "lowervip"}) {
                sums.put(kind + "_score", 0);
            }
            for (ScoreLog log : s.state().scoreLogs) {
                if (log.uid == user.id && sums.containsKey(log.kind + "_score")) {
                    sums.put(log.kind + "_score", sums.get(log.kind + "_score") + log.score);
                }
            }
            return ok("response", sums);
        });
        s.route("Options/getScoreLog", req -> {
            User user = s.requireUser(req);
            List<Map<String, String>> rows = new ArrayList<>();
            for (ScoreLog log : s.state().scoreLogs) {
                if (log.uid == user.id) {
                    Map<String, String> row = new HashMap<>();
                    row.put("title", log.title);
                    row.put("score", (log.score > 0 ? "+" : "") + log.score);
                    row.put("create_time", String.valueOf(log.create_time));
                    rows.add(0, row);
                }
            }
            return ok("response", rows);
        });
        s.route("Sharp/setUserToScore", req -> {
            User user = s.requireUser(req);
            ScoreExchange exchange = new ScoreExchange();
            exchange.uid = user.id;
            exchange.score = req.getInt("scroe", 0);
            exchange.type = req.get("type");
            exchange.username = req.get("username");
            exchange.tel = req.get("tel");
            exchange.blankname = req.get("blankname");
            exchange.blankno = req.get("blankno");
            if (exchange.username.isEmpty() || exchange.tel.isEmpty() || exchange.blankname.isEmpty()
                    || exchange.blankno.isEmpty()) {
                return fail("请填写完整的兑换信息");
            }
            boolean vip = exchange.type.equals("2");
            int balance = vip ? user.vipscore : user.score;
            if (exchange.score < 1 || exchange.score > balance) {
                return fail("可兑换积分不足");
            }
            if (vip) {
                user.vipscore -= exchange.score;
            } else {
                user.score -= exchange.score;
            }
            s.state().scoreExchanges.add(exchange);
            log(s.state(), user, "exchange", vip ? "vip积分兑换" : "积分兑换", -exchange.score);
            return reply("200", "兑换申请已提交", null, null);
        });
        s.route("Sharp/setUserUpgrade", req -> {
            User user = s.requireUser(req);
            if (!"1".equals(user.usergrade)) {
                return fail("您已是vip会员");
            }
            if (req.get("username").isEmpty() || req.get("tel").isEmpty() || req.get("numno").isEmpty()) {
                return fail("请填写完整的升级信息");
            }
            if (user.score <= UPGRADE_SCORE) {
                return fail("当前积分小于" + UPGRADE_SCORE + "，不能升级vip");
            }
            user.usergrade = "2";
            return reply("200", "升级成功", null, null);
        });
        s.route("Sharp/getSharpList", req -> ok("response", s.state().pointGoods));
        s.route("Sharp/getSharpOrderList", req -> {
            User user = s.requireUser(req);
            List<PointOrder> list = new ArrayList<>();
            for (PointOrder order : s.state().pointOrders) {
                if (order.uid == user.id) {
                    list.add(order);
                }
            }
            Collections.reverse(list);
            return ok("response", list);
        });
        s.route("Sharp/setSharpUser", req -> {
            User user = s.requireUser(req);
            PointGoods goods = null;
            for (PointGoods g : s.state().pointGoods) {
                if (String.valueOf(g.id).equals(req.get("goods_id"))) {
                    goods = g;
                }
            }
            Address address = null;
            for (Address a : s.state().addresses) {
                if (a.uid == user.id && a.id.equals(req.get("addr_id"))) {
                    address = a;
                }
            }
            int num = req.getInt("goods_num", 0);
            if (goods == null || num < 1) {
                return fail("商品不存在");
            }
            if (address == null) {
                return fail("请选择收货地址");
            }
            if (goods.goods_num < num) {
                return fail("库存不足");
            }
            if (user.score < goods.points * num) {
                return fail("积分不足");
            }
            PointOrder order = new PointOrder();
            order.id = s.state().nextId();
            order.uid = user.id;
            order.addr_id = Integer.parseInt(address.id);
            order.goods_id = goods.id;
            order.goods_num = num;
            order.goods_score = goods.points * num;
            order.create_time = System.currentTimeMillis() / 1000;
            order.order_sn = new SimpleDateFormat("yyyyMMdd").format(new Date()) + order.id;
            order.Goods = goods;
            order.Address = address;
            goods.goods_num -= num;
            user.score -= order.goods_score;
            s.state().pointOrders.add(order);
            log(s.state(), user, "mall", "兑换" + goods.title, -order.goods_score);
            return reply("200", "兑换成功", null, null);
        });
        s.route("Sharp/getSharpExpress", req -> {
            User user = s.requireUser(req);
            for (PointOrder order : s.state().pointOrders) {
                if (order.uid == user.id && String.valueOf(order.id).equals(req.get("id"))) {
                    if (order.epress_no.isEmpty()) {
                        return fail("暂无物流信息");
                    }
                    Map<String, Object> express = new HashMap<>();
                    express.put("nu", order.epress_no);
                    express.put("data", order.express);
                    express.put("message", "ok");
                    express.put("ischeck", "1");
                    express.put("state", "0");
                    Map<String, Object> response = new HashMap<>();
                    response.put("epress_no", order.epress_no);
                    response.put("epress_name", order.epress_name);
                    response.put("express", express);
                    return ok("response", response);
                }
            }
            return fail("订单不存在");
        });
    }

    private static boolean signedToday(ShopState state, User user) {
        String today = day(System.currentTimeMillis() / 1000);
        for (ScoreLog log : state.scoreLogs) {
            if (log.uid == user.id && log.kind.equals("sign") && day(log.create_time).equals(today)) {
                return true;
            }
        }
        return false;
    }

    private static String day(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000));
    }

    private static void log(ShopState state, User user, String kind, String title, int score) {
        ScoreLog log = new ScoreLog();
        log.uid = user.id;
        log.kind = kind;
        log.title = title;
        log.score = score;
        log.create_time = System.currentTimeMillis() / 1000;
        state.scoreLogs.add(log);
    }
}
