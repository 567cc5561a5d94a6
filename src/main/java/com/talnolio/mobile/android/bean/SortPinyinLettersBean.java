/*
 * Holds two strings, a sort letter and a pinyin form, with plain getters and setters. It does no
 * conversion itself and, unlike the beans around it, extends nothing.
 */
package com.talnolio.mobile.android.bean;

public class SortPinyinLettersBean {
    private String sortLetters;  //首字母（用来序列列表）
    private String pingYin;//汉字转化成拼音

    public String getPingYin() {
        return pingYin;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setPingYin(String pingYin) {
        this.pingYin = pingYin;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
