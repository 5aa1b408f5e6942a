/*
 * Holds the three-level area tree: response lists provinces, each province lists its cities, and
 * each city lists its counties. Every level has the same area_id and title pair, so one walk
 * through getResponse, getCity_list and getCounty_list reaches any county.
 */
package com.callano.taojiubao.model;

import java.util.List;

/**
 * Province, city and county tree for the address picker.
 */
public class ChooseAddressGson extends BaseGson {
    /**
     * Null when the reply has no response key, so check before iterating.
     */
    private List<ResponseEntity> response;

    public List<ResponseEntity> getResponse() {
        return response;
    }

    /**
     * A province; its cities and their counties are nested under it.
     */
    public static class ResponseEntity {
        private String area_id;
        private String title;
        /**
         * Null when the province has no city_list key.
         */
        private List<CityListEntity> city_list;

        public String getArea_id() {
            return area_id;
        }

        public String getTitle() {
            return title;
        }

        public List<CityListEntity> getCity_list() {
            return city_list;
        }

        /**
         * Middle level, nested in one province.
         */
        public static class CityListEntity {
            private String area_id;
            private String title;
            private List<CountyListEntity> county_list;

            public String getArea_id() {
                return area_id;
            }

            public String getTitle() {
                return title;
            }

            public List<CountyListEntity> getCounty_list() {
                return county_list;
            }

            /**
             * Leaf level; nothing is nested below a county.
             */
            public static class CountyListEntity {
                private String area_id;
                private String title;

                public String getArea_id() {
                    return area_id;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
