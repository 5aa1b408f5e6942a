package com.callano.taojiubao.model;

/**
 * Reply that carries only code and msg, with no payload.
 */
public class CommonGson extends BaseGson {
}
