/*
 * Holds a shop listing: a credit String and a list of products, each with title, content, price,
 * credit, images, an exchange flag and address, receiver and phone fields. ProductListBean extends
 * Basebean itself, so a product can be handled on its own wherever that base type is expected.
 * Everything is read-only and no value is parsed or combined here.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;
import java.util.List;

public class ShopBean extends Basebean implements Serializable {

    private String credit;
    /**
     * Null when the data has no productList key, so callers must check before iterating.
     */
    private List<ProductListBean> productList;

    public String getCredit() {
        return credit;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public static class ProductListBean extends Basebean implements Serializable {

        private String address;
        private String content;
        /**
         * Credit and price are Strings, so comparing a product's credit with the outer credit
         * needs parsing by the caller.
         */
        private String credit;
        private String detailAddress;
        private String detailImgUrl;
        private int id;
        private String imgUrl;
        /**
         * Int flag passed through unchanged; reads as 0 when omitted.
         */
        private int isExchange;
        private String price;
        private String receiver;
        private String telNum;
        private String title;

        public String getAddress() {
            return address;
        }

        public String getContent() {
            return content;
        }

        public String getCredit() {
            return credit;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public String getDetailImgUrl() {
            return detailImgUrl;
        }

        public int getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getIsExchange() {
            return isExchange;
        }

        public String getPrice() {
            return price;
        }

        public String getReceiver() {
            return receiver;
        }

        public String getTelNum() {
            return telNum;
        }

        public String getTitle() {
            return title;
        }
    }
}
