package com.callano.taojiubao.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.callano.taojiubao.server.ShopServer.ok;

/**
 * The shop's catalogue as the category tab, the product list and search read it: goods
 * categories, the brands and places of a category, the goods filtered and sorted by them, hot
 * search terms and a name search. All of it comes from seed.json (ShopState).
 */
public class CatalogApi implements Api {

    /** A goods category (SortData). */
    public static class Category {
        public String gc_id;
        public String gc_name;
        public String thum_img;
    }

    /** A brand (BrandData) and the category it is listed under. */
    public static class Brand {
        public String brand_id;
        public String brand_name;
        public String thum_img;
        public String remark;
        public String gc_id;
    }

    /** A place of origin (PlaceData); class_id is its category. */
    public static class Place {
        public String chandi_id;
        public String chandi_name;
        public String chandi_initial;
        public String class_id;
    }

    /** A product (ProductData) with what the list filters and sorts on. */
    public static class Goods {
        public String goods_id;
        public String g_name;
        public String thum_img;
        public double g_costprice;
        public double g_marketprice;
        public String gc_id;
        public String brand_id;
        public String c_id;
        public int sales_num;
        /** When it was put on sale (seconds); "newest first" sorts on it. */
        public long add_time;
    }

    @Override
    public void register(ShopServer s) {
        s.route("goods_class/getGoodsClass", req -> ok("response", s.state().categories));
        s.route("Goods/getClassBrand", req -> {
            List<Brand> list = new ArrayList<>();
            for (Brand brand : s.state().brands) {
                if (brand.gc_id.equals(req.get("gc_id"))) {
                    list.add(brand);
                }
            }
            return ok("response", list);
        });
        s.route("Goods/getChandiList", req -> {
            List<Place> list = new ArrayList<>();
            for (Place place : s.state().places) {
                if (place.class_id.equals(req.get("gc_id"))) {
                    list.add(place);
                }
            }
            return ok("response", list);
        });
        // The app asks for a brand's goods or a place's goods; both take the whole condition.
        ShopServer.Route list = req -> ok("response", goods(s.state(), req));
        s.route("Goods/getBrandGoodsList", list);
        s.route("Goods/getChangDiGoodsList", list);
        s.route("Hottag/getTag", req -> ok("response", s.state().hotTags));
        s.route("Goods/getSearchGoodsList", req -> {
            List<Goods> found = new ArrayList<>();
            for (Goods goods : s.state().goods) {
                if (goods.g_name.contains(req.get("keyword").trim())) {
                    found.add(goods);
                }
            }
            return ok("response", found);
        });
    }

    /**
     * The goods of category gc_id, brand brand_id and place c_id ("" or "0": any) whose price lies
     * in price_area ("min-max", "" for any), ordered by the one sort key that is set ("asc" or
     * "desc", the app may add a space): sales_num, price, evaluate_num (the product's comments) or
     * new_display (add_time).
     */
    private static List<Goods> goods(ShopState state, Req req) {
        String area = req.get("price_area").trim();
        double min = area.isEmpty() ? 0 : Double.parseDouble(area.split("-")[0]);
        double max = area.isEmpty() ? Double.MAX_VALUE : Double.parseDouble(area.split("-")[1]);
        List<Goods> list = new ArrayList<>();
        for (Goods goods : state.goods) {
            if (matches(req.get("gc_id"), goods.gc_id) && matches(req.get("brand_id"), goods.brand_id)
                    && matches(req.get("c_id"), goods.c_id)
                    && goods.g_costprice >= min && goods.g_costprice <= max) {
                list.add(goods);
            }
        }
        sort(list, req.get("sales_num"), Comparator.comparingInt(g -> g.sales_num));
        sort(list, req.get("price"), Comparator.comparingDouble(g -> g.g_costprice));
        sort(list, req.get("evaluate_num"), Comparator.comparingInt(g -> DetailApi.comments(state, g.goods_id).size()));
        sort(list, req.get("new_display"), Comparator.comparingLong(g -> g.add_time));
        return list;
    }

    private static boolean matches(String wanted, String value) {
        return wanted.isEmpty() || wanted.equals("0") || wanted.equals(value);
    }

    private static void sort(List<Goods> list, String order, Comparator<Goods> by) {
        if (order.trim().equals("asc")) {
            list.sort(by);
        } else if (order.trim().equals("desc")) {
            list.sort(by.reversed());
        }
    }
}
