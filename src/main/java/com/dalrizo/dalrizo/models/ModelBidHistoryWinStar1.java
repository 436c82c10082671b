/*
 * An empty subclass that reuses ModelBidHistoryWinStar's shape under its own type.
 */
package com.dalrizo.dalrizo.models;

public class ModelBidHistoryWinStar1 extends ModelBidHistoryWinStar {
}
