/*
 * Empty abstract base type with no members or behaviour.
 */
package com.obvalia.pay.coupon;

public abstract class CouponBase {
}
