package com.callano.taojiubao.server;

import java.util.ArrayList;
import java.util.List;

import static com.callano.taojiubao.server.ShopServer.fail;
import static com.callano.taojiubao.server.ShopServer.ok;
import static com.callano.taojiubao.server.ShopServer.reply;

/**
 * Delivery addresses (Users/...Address...) and the province/city/county tree (User/getArea).
 */
public class AddressApi implements Api {

    @Override
    public void register(ShopServer s) {
        s.route("User/getArea", req -> ok("response", s.state().areas));
        s.route("Users/listUserAddress", req -> {
            List<Address> list = mine(s, s.requireUser(req));
            return reply("200", list.isEmpty() ? "暂无收货地址" : "操作成功", "response", list);
        });
        s.route("Users/getAddressDefault", req -> {
            for (Address a : mine(s, s.requireUser(req))) {
                if ("1".equals(a.default_status)) {
                    return ok("response", a);
                }
            }
            return fail("暂无默认地址");
        });
        s.route("Users/addUserAddress", req -> {
            User user = s.requireUser(req);
            Address a = new Address();
            a.id = String.valueOf(s.state().nextId());
            a.uid = user.id;
            String error = fill(s, a, req);
            if (error != null) {
                return fail(error);
            }
            s.state().addresses.add(a);
            setDefault(s, user, a, req.get("default_status"));
            return ok("response", a);
        });
        s.route("Users/editUserAddress", req -> {
            User user = s.requireUser(req);
            Address a = find(s, user, req.get("id"));
            if (a == null) {
                return fail("地址不存在");
            }
            Address edited = new Address();
            String error = fill(s, edited, req);
            if (error != null) {
                return fail(error);
            }
            edited.id = a.id;
            edited.uid = a.uid;
            s.state().addresses.set(s.state().addresses.indexOf(a), edited);
            setDefault(s, user, edited, req.get("default_status"));
            return ok("response", edited);
        });
        s.route("Users/delUserAddress", req -> {
            Address a = find(s, s.requireUser(req), req.get("id"));
            if (a == null) {
                return fail("地址不存在");
            }
            s.state().addresses.remove(a);
            return ok("response", null);
        });
        s.route("Users/setUserAddressDefault", req -> {
            User user = s.requireUser(req);
            Address a = find(s, user, req.get("id"));
            if (a == null) {
                return fail("地址不存在");
            }
            setDefault(s, user, a, "1");
            return ok("response", null);
        });
    }

    static List<Address> mine(ShopServer s, User user) {
        List<Address> list = new ArrayList<>();
        for (Address a : s.state().addresses) {
            if (a.uid == user.id) {
                list.add(a);
            }
        }
        return list;
    }

    static Address find(ShopServer s, User user, String id) {
        for (Address a : mine(s, user)) {
            if (a.id.equals(id)) {
                return a;
            }
        }
        return null;
    }

    /** Copies the form into {@code a}, titles from the area tree; the reason when it is refused. */
    private static String fill(ShopServer s, Address a, Req req) {
        a.turename = req.get("turename").trim();
        a.mobile = req.get("mobile").trim();
        a.adress = req.get("adress").trim();
        if (a.turename.isEmpty()) {
            return "请填写收货人";
        }
        if (!a.mobile.matches("1\\d{10}")) {
            return "请输入正确的手机号码";
        }
        if (a.adress.isEmpty()) {
            return "请填写详细地址";
        }
        for (Area province : s.state().areas) {
            for (Area city : province.city_list) {
                for (Area county : city.county_list) {
                    if (province.area_id.equals(req.get("province_id")) && city.area_id.equals(req.get("city_id"))
                            && county.area_id.equals(req.get("county_id"))) {
                        a.province_id = province.area_id;
                        a.city_id = city.area_id;
                        a.county_id = county.area_id;
                        a.province_title = province.title;
                        a.city_title = city.title;
                        a.county_title = county.title;
                        return null;
                    }
                }
            }
        }
        return "请选择所在地区";
    }

    /** With status "1", {@code a} becomes the user's only default address. */
    private static void setDefault(ShopServer s, User user, Address a, String status) {
        if (!"1".equals(status)) {
            a.default_status = "0";
            return;
        }
        for (Address other : mine(s, user)) {
            other.default_status = other == a ? "1" : "0";
        }
    }
}
