/*
 * Adds no fields; it reuses the wallet balance, subscription flag and message mapping unchanged.
 */
package com.obmeno.albcupid.data.network.model;

public class ShopResponse extends WalletBalanceResponse{
}
