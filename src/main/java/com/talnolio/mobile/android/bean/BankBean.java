/*
 * Read-only bank card record: the card number, the card holder's real name, the bank's short and
 * full names, and an int id.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;

public class BankBean extends Basebean implements Serializable {

    /**
     * The card number is kept as a String, so leading zeros and long digit runs stay intact where
     * an int could not hold them.
     */
    private String bankCardNumber;
    private String holdCardRealName;
    private int id;
    private String openBankFullName;
    private String openBankName;

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public String getHoldCardRealName() {
        return holdCardRealName;
    }

    public int getId() {
        return id;
    }

    public String getOpenBankFullName() {
        return openBankFullName;
    }

    public String getOpenBankName() {
        return openBankName;
    }
}
