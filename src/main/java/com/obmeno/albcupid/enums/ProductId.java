/*
 * Purchasable items; the constant names are lowercase, so name() returns strings such as
 * ac_5_coins, and each carries a display label.
 */
package com.obmeno.albcupid.enums;

public enum ProductId {

    ac_1_month_subscription("30 Coins Subscription"),
    ac_1_coin("1 AC Coin"),
    ac_5_coins("5 AC Coins"),
    ac_10_coins("10 AC Coins"),
    ac_20_coins("20 AC Coins");

    public final String label;

    ProductId(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
