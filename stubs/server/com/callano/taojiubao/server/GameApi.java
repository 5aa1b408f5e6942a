package com.callano.taojiubao.server;

import java.util.ArrayList;
import java.util.List;

import static com.callano.taojiubao.server.ShopServer.fail;
import static com.callano.taojiubao.server.ShopServer.ok;

/**
 * Game prizes: the user's prizes page by page, the stores where a prize is picked up, and the
 * order that exchanges a prize by pick-up or delivery. The order waits for payment (the billing
 * stand-in, Wxpay/getExchange, answers unpaid), so the prize stays unexchanged until it is paid.
 */
public class GameApi implements Api {

    /** Prizes a page of Exchange/index holds. */
    static final int PAGE = 10;
    /** What picking a prize up at a store saves on its delivery. */
    static final float PICK_UP_SAVING = 5;

    /** A prize a user won (GameRecordGson.ResponseBean). */
    public static class Prize {
        public int id;
        public int uid;
        public String title;
        public String particulars;
        public String img;
        public long create_time;
        /** "1" not exchanged yet, "2" exchanged. */
        public String status;
        /** What exchanging it costs, with delivery. */
        public String pay;
    }

    /** A store where prizes are picked up; area is its county's area id. */
    public static class GameStore {
        public int id;
        public String store_name;
        public String area;
    }

    /** The order that exchanges a prize: receive "1" pick-up at store_id, "2" delivery to addr. */
    public static class GameOrder {
        public String order_sn;
        public String pay_sn;
        public String pay;
        public int prize_id;
        public String receive;
        public String store_id;
        public String name;
        public String mobile;
        public String addr;
        public boolean paid;
    }

    @Override
    public void register(ShopServer s) {
        s.route("Exchange/index", req -> {
            User user = s.requireUser(req);
            List<Prize> mine = new ArrayList<>();
            for (Prize prize : s.state().prizes) {
                if (prize.uid == user.id) {
                    mine.add(0, prize);
                }
            }
            int from = Math.min(mine.size(), req.getInt("p", 0) * PAGE);
            return ok("response", mine.subList(from, Math.min(mine.size(), from + PAGE)));
        });
        s.route("Exchange/getstore", req -> {
            s.requireUser(req);
            List<GameStore> stores = new ArrayList<>();
            for (GameStore store : s.state().gameStores) {
                if (req.get("area").isEmpty() || store.area.equals(req.get("area"))) {
                    stores.add(store);
                }
            }
            return ok("response", stores);
        });
        s.route("Exchange/check", req -> {
            User user = s.requireUser(req);
            Prize prize = null;
            for (Prize p : s.state().prizes) {
                if (p.uid == user.id && String.valueOf(p.id).equals(req.get("id"))) {
                    prize = p;
                }
            }
            if (prize == null || !prize.status.equals("1")) {
                return fail("该奖品不能兑换");
            }
            GameOrder order = new GameOrder();
            order.prize_id = prize.id;
            order.receive = req.get("receive");
            order.store_id = req.get("store_id");
            order.name = req.get("name");
            order.mobile = req.get("mobile");
            order.addr = req.get("addr");
            float pay = Float.parseFloat(prize.pay);
            if (order.receive.equals("1")) {
                if (!storeExists(s.state(), order.store_id)) {
                    return fail("自提请先选择门店");
                }
                pay -= PICK_UP_SAVING;
            } else if (!order.receive.equals("2") || order.name.isEmpty() || order.mobile.isEmpty()
                    || order.addr.isEmpty()) {
                return fail("请填写收货信息");
            }
            if (Math.abs(pay - Float.parseFloat("0" + req.get("pay"))) > 0.001) {
                return fail("支付金额有误");
            }
            int id = s.state().nextId();
            order.order_sn = "G" + id;
            order.pay_sn = "P" + id;
            order.pay = String.valueOf(pay);
            // A new order for the same prize replaces the one still waiting for payment.
            s.state().gameOrders.removeIf(o -> o.prize_id == order.prize_id && !o.paid);
            s.state().gameOrders.add(order);
            return ok("response", order);
        });
        // the billing stand-in for a prize's order: unpaid unless a test itself put its pay_sn in paid
        s.route("Wxpay/getExchange", req -> {
            s.requireUser(req);
            for (GameOrder order : s.state().gameOrders) {
                if (order.pay_sn.equals(req.get("pay_sn"))) {
                    if (!s.state().paid.contains(order.pay_sn)) {
                        return fail("支付未完成");
                    }
                    order.paid = true;
                    for (Prize prize : s.state().prizes) {
                        if (prize.id == order.prize_id) {
                            prize.status = "2";
                        }
                    }
                    return ShopServer.reply("200", "支付成功", null, null);
                }
            }
            return fail("订单不存在");
        });
    }

    private static boolean storeExists(ShopState state, String id) {
        for (GameStore store : state.gameStores) {
            if (String.valueOf(store.id).equals(id)) {
                return true;
            }
        }
        return false;
    }
}
