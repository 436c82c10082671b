/*
 * Adds nothing to ModelBidHistoryWinStar and only gives this reply its own type.
 */
package com.dalrizo.dalrizo.models;

public class ModelBidHistoryMainGame extends ModelBidHistoryWinStar {
}
