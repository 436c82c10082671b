/*
 * Same shape as ModelWalletBalance; per the tests, the transfer reply's wallet is the sender's new
 * balance.
 */
package com.dalrizo.dalrizo.models;

public class ModelPointTransferResponse extends ModelWalletBalance {
}
