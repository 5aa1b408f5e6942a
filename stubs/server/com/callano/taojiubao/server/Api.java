package com.callano.taojiubao.server;

/**
 * One group of the shop's endpoints, in its own file. ShopServer lists every Api once and calls
 * register, which adds the group's routes with {@link ShopServer#route}.
 */
public interface Api {
    void register(ShopServer s);
}
