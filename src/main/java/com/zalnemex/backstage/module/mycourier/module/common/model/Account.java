package com.zalnemex.backstage.module.mycourier.module.common.model;

import java.io.Serializable;

/**
 * 账户信息，parsed by Gson from the "account" of the user info.
 * balance is in cents (分) as text, e.g. "1500" for 15 yuan.
 */
public class Account implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 余额（分）
     */
    private String balance;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    @Override
    public String toString() {
        return "Account [balance=" + balance + "]";
    }
}
