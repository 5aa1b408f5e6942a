package com.callano.taojiubao.model;

/**
 * Declares no fields, so deserializing any reply into it fills nothing.
 */
public class SearchGson{
}
