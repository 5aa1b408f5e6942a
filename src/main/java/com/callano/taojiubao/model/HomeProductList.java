package com.callano.taojiubao.model;

/**
 * Element type of HomeProductListGson's list; no caller reads its members.
 */
public class HomeProductList {
}
