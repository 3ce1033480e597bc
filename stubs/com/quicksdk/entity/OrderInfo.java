/* Stand-in for QuickSDK's order: holds what its setters are given. */
package com.quicksdk.entity;

public class OrderInfo {

	public String cpOrderID, goodsName, quantifier, goodsDesc, goodsID, callbackUrl, extrasParams;
	public int count;
	public double price, amount;

	public void setCpOrderID(String value) {
		cpOrderID = value;
	}

	public void setGoodsName(String value) {
		goodsName = value;
	}

	public void setQuantifier(String value) {
		quantifier = value;
	}

	public void setGoodsDesc(String value) {
		goodsDesc = value;
	}

	public void setCount(int value) {
		count = value;
	}

	public void setPrice(double value) {
		price = value;
	}

	public void setAmount(double value) {
		amount = value;
	}

	public void setGoodsID(String value) {
		goodsID = value;
	}

	public void setCallbackUrl(String value) {
		callbackUrl = value;
	}

	public void setExtrasParams(String value) {
		extrasParams = value;
	}
}
