package com.callano.taojiubao.server;

import java.util.List;

/**
 * A province (with city_list), a city (with county_list) or a county; the "areas" section of
 * seed.json, sent as it is by User/getArea.
 */
public class Area {
    public String area_id;
    public String title;
    public List<Area> city_list;
    public List<Area> county_list;
}
