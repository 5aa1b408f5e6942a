package com.callano.taojiubao.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.callano.taojiubao.server.ShopServer.fail;
import static com.callano.taojiubao.server.ShopServer.ok;
import static com.callano.taojiubao.server.ShopServer.reply;

/**
 * Orders and what hangs on them: placing one (Order/insertOrder), the lists and counts, cancel,
 * receipt, the courier trace, comments (photos from User/uploadImg), refunds, the coupon use log,
 * and payment. Wxpay/getIndex is a billing stand-in: it answers unpaid unless a test itself has put
 * the pay_sn into {@link ShopState#paid}.
 */
public class OrderApi implements Api {

    @Override
    public void register(ShopServer s) {
        s.route("Order/insertOrder", req -> insert(s, req));
        s.route("Order/orderList", req -> {
            User user = s.requireUser(req);
            List<Order> list = new ArrayList<>();
            for (Order o : s.state().orders) {
                if (o.uid == user.id && (req.get("order_state").isEmpty() || o.order_state.equals(req.get("order_state")))) {
                    list.add(0, o);
                }
            }
            return ok("response", list);
        });
        s.route("Order/orderDetail", req -> ok("response", order(s, req)));
        s.route("Order/orderCancel", req -> move(order(s, req), "10", "0", "订单已取消"));
        s.route("Order/trueFish", req -> {
            Order o = order(s, req);
            String reply = move(o, "30", "40", "已确认收货");
            o.is_evaluate = "40".equals(o.order_state) ? 1 : o.is_evaluate;
            return reply;
        });
        s.route("Order/getOrderExpress", req -> {
            Order o = order(s, req);
            if (o.express == null) {
                return fail("暂无物流信息");
            }
            return ok("response", o);
        });
        s.route("order/getOrderStateTongji", req -> {
            Map<String, Integer> counts = new HashMap<>();
            for (String state : new String[]{"10", "20", "30", "40"}) {
                counts.put(state, 0);
            }
            User user = s.requireUser(req);
            for (Order o : s.state().orders) {
                if (o.uid == user.id && counts.containsKey(o.order_state) && (!"40".equals(o.order_state) || o.is_evaluate == 1)) {
                    counts.put(o.order_state, counts.get(o.order_state) + 1);
                }
            }
            Map<String, Integer> response = new HashMap<>();
            response.put("pending_state", counts.get("10"));
            response.put("delivered_state", counts.get("20"));
            response.put("received_state", counts.get("30"));
            response.put("evaluated_state", counts.get("40"));
            return ok("response", response);
        });
        s.route("Wxpay/getIndex", req -> {
            User user = s.requireUser(req);
            for (Order o : s.state().orders) {
                if (o.uid == user.id && o.pay_sn.equals(req.get("pay_sn"))) {
                    if (!s.state().paid.contains(o.pay_sn)) {
                        return fail("支付未完成");
                    }
                    return move(o, "10", "20", "支付成功");
                }
            }
            return fail("订单不存在");
        });
        s.route("Options/getYouhuiLog", req -> {
            User user = s.requireUser(req);
            List<Map<String, Object>> log = new ArrayList<>();
            for (Order o : s.state().orders) {
                if (o.uid == user.id && !"0".equals(o.order_state) && Double.parseDouble(o.voucher_price) > 0) {
                    Map<String, Object> use = new HashMap<>();
                    use.put("id", Integer.parseInt(o.order_id));
                    use.put("order_id", Integer.parseInt(o.order_id));
                    use.put("money", Double.parseDouble(o.voucher_price));
                    use.put("create_time", o.add_time);
                    use.put("order", o);
                    log.add(0, use);
                }
            }
            return ok("response", log);
        });
        registerComments(s);
        registerRefunds(s);
    }

    private static String insert(ShopServer s, Req req) {
        User user = s.requireUser(req);
        CatalogApi.Goods goods = null;
        for (CatalogApi.Goods g : s.state().goods) {
            if (g.goods_id.equals(req.get("goods_id"))) {
                goods = g;
            }
        }
        int num = req.getInt("goods_num", 0);
        if (goods == null || num < 1) {
            return fail("商品不存在");
        }
        Order o = new Order();
        if ("1".equals(req.get("delay_type"))) {
            Address a = AddressApi.find(s, user, req.get("address_id"));
            if (a == null) {
                return fail("请选择收货地址");
            }
            o.address_id = a.id;
            o.turename = a.turename;
            o.mobile = a.mobile;
            o.province_title = a.province_title;
            o.city_title = a.city_title;
            o.county_title = a.county_title;
            o.adress = a.adress;
        }
        int id = s.state().nextId();
        o.order_id = String.valueOf(id);
        o.uid = user.id;
        o.order_sn = "2017" + id;
        o.pay_sn = "8017" + id;
        o.store_id = req.get("store_id");
        for (JsonObject store : s.state().section("stores", JsonObject.class)) {
            if (store.get("id").getAsString().equals(o.store_id)) {
                o.store_name = store.get("store_name").getAsString();
            }
        }
        o.payment_code = req.get("payment_code");
        o.order_message = req.get("order_message");
        o.add_time = (int) (System.currentTimeMillis() / 1000);
        // the flash sale's price when the order names the running sale of this goods (promotions_id)
        HomeApi.Seckill sale = HomeApi.seckill(s.state(), goods.goods_id);
        double price = sale != null && sale.xianshi_goods_id.equals(req.get("promotions_id"))
                ? Double.parseDouble(sale.xianshi_price) : goods.g_costprice;
        double amount = price * num;
        // the voucher comes out of the user's coupon money, never more than it holds
        double voucher = Math.min(Math.max(parse(req.get("voucher_price")), 0), Math.min(amount, user.overage));
        user.overage -= voucher;
        o.goods_amount = money(amount);
        o.voucher_price = money(voucher);
        o.order_amount = money(amount - voucher);
        Order.Goods line = new Order.Goods();
        line.rec_id = String.valueOf(s.state().nextId());
        line.goods_id = goods.goods_id;
        line.goods_name = goods.g_name;
        line.goods_image = goods.thum_img;
        line.goods_num = num;
        line.goods_price = price;
        line.goods_pay_price = (amount - voucher) / num;
        o.goodslist.add(line);
        s.state().orders.add(o);
        return ok("response", o);
    }

    /** The user's order named by order_id; halts with a failure when there is none. */
    static Order order(ShopServer s, Req req) {
        User user = s.requireUser(req);
        for (Order o : s.state().orders) {
            if (o.uid == user.id && o.order_id.equals(req.get("order_id"))) {
                return o;
            }
        }
        throw new ShopServer.Halt(fail("订单不存在"));
    }

    private static String move(Order o, String from, String to, String done) {
        if (!from.equals(o.order_state) || o.lock_state == 1) {
            return fail("订单状态已改变");
        }
        o.order_state = to;
        return reply("200", done, null, null);
    }

    private void registerComments(ShopServer s) {
        s.route("Goods/setEvaluateGoods", req -> {
            User user = s.requireUser(req);
            Order o = order(s, req);
            Order.Goods line = null;
            for (Order.Goods g : o.goodslist) {
                if (g.rec_id.equals(req.get("rec_id"))) {
                    line = g;
                }
            }
            int score = req.getInt("geval_scores", 0);
            if (line == null || !"40".equals(o.order_state) || !"0".equals(line.is_evaluate)) {
                return fail("该商品不能评价");
            }
            if (score < 1 || score > 5 || req.get("geval_content").trim().isEmpty()) {
                return fail("请填写评分和评论内容");
            }
            Comment c = new Comment();
            c.geval_id = s.state().nextId();
            c.geval_orderid = Integer.parseInt(o.order_id);
            c.geval_orderno = o.order_sn;
            c.geval_ordergoodsid = Integer.parseInt(line.rec_id);
            c.geval_goodsid = Integer.parseInt(line.goods_id);
            c.geval_goodsname = line.goods_name;
            c.geval_goodsimage = line.goods_image;
            c.geval_scores = score;
            c.geval_content = req.get("geval_content").trim();
            c.geval_addtime = (int) (System.currentTimeMillis() / 1000);
            c.geval_frommemberid = user.id;
            c.geval_frommembername = user.nickname;
            c.member_logo = user.avatar;
            c.geval_image = req.get("geval_image");
            c.thum_imgs = new ArrayList<>();
            for (String image : req.get("geval_image").split(",")) {
                if (image.matches("\\d+") && s.state().uploads.containsKey(Integer.valueOf(image))) {
                    c.thum_imgs.add("http://api.shop.example/upload/comment/" + image + ".png");
                }
            }
            s.state().comments.add(c);
            line.is_evaluate = "1";
            o.is_evaluate = 0;
            return reply("200", "评价成功", null, null);
        });
        s.route("Goods/getEvaluateGoods", req -> {
            Order o = order(s, req);
            for (Comment c : s.state().comments) {
                if (c.geval_orderid == Integer.parseInt(o.order_id) && String.valueOf(c.geval_ordergoodsid).equals(req.get("rec_id"))) {
                    return ok("response", c);
                }
            }
            return fail("暂无评价");
        });
    }

    private void registerRefunds(ShopServer s) {
        s.route("Order/orderPayCancel", req -> {
            User user = s.requireUser(req);
            Order o = order(s, req);
            if (req.get("reason_info").trim().isEmpty()) {
                return fail("请输入退款原因");
            }
            if (!"20".equals(o.order_state) || o.lock_state == 1) {
                return fail("订单状态已改变");
            }
            o.lock_state = 1;
            Refund r = new Refund();
            r.uid = user.id;
            r.order_id = o.order_id;
            r.order_sn = o.order_sn;
            r.refund_sn = "6017" + s.state().nextId();
            r.goods_name = o.goodslist.get(0).goods_name;
            r.goods_image = o.goodslist.get(0).goods_image;
            r.goods_num = o.goodslist.get(0).goods_num;
            r.refund_amount = o.order_amount;
            r.store_name = o.store_name;
            r.buyer_name = user.nickname;
            r.add_time = (int) (System.currentTimeMillis() / 1000);
            r.reason_info = req.get("reason_info").trim();
            s.state().refunds.add(r);
            return reply("200", "退款申请已提交", null, null);
        });
        s.route("Order/getOrderRefundList", req -> {
            User user = s.requireUser(req);
            List<Refund> list = new ArrayList<>();
            for (Refund r : s.state().refunds) {
                if (r.uid == user.id) {
                    list.add(0, r);
                }
            }
            return ok("response", list);
        });
        s.route("Order/getOrderRefundDetail", req -> {
            User user = s.requireUser(req);
            for (Refund r : s.state().refunds) {
                if (r.uid == user.id && r.refund_sn.equals(req.get("refund_sn"))) {
                    return ok("response", r);
                }
            }
            return fail("退款记录不存在");
        });
    }

    private static double parse(String number) {
        try {
            return Double.parseDouble(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
