/*
 * Runtime-retained marker for methods, carrying one int, so reflection can find them after a
 * permission grant.
 */
package com.callano.taojiubao.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {
    int value();
}
