// Stand-in for the Meishu (MeiShu) SDK's ResultBean: the data of a filled ad (its eCPM).
package com.meishu.sdk.core.utils;

public class ResultBean {
    private final int price;

    public ResultBean(int price) {
        this.price = price;
    }

    public int getPrice() {
        return price;
    }
}
