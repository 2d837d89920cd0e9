/*
 * An immutable order handed from the game to buy: all six values are fixed at construction and
 * only read back through getters.
 */
package prj.chameleon.entity;

/** The order that the game asks the channel to charge; realPayMoney is in cents. */
public class PayParam {
    private final String orderId, productName, productID, payInfo;
    /**
     * In the Luodun tests a realPayMoney of 650 reaches the SDK as a price of 6.5, while
     * productCount goes through unchanged.
     */
    private final int productCount, realPayMoney;

    public PayParam(String orderId, String productName, String productID, String payInfo,
            int productCount, int realPayMoney) {
        this.orderId = orderId;
        this.productName = productName;
        this.productID = productID;
        this.payInfo = payInfo;
        this.productCount = productCount;
        this.realPayMoney = realPayMoney;
    }

    public String getOrderId() { return orderId; }
    public String getProductName() { return productName; }
    public String getProductID() { return productID; }
    public String getPayInfo() { return payInfo; }
    public int getProductCount() { return productCount; }
    public int getRealPayMoney() { return realPayMoney; }
}
