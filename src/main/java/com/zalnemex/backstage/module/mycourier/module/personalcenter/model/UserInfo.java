/*
 * Holds the signed-in user's id, phone, nickname, nested Account and the count of parcels waiting
 * to be picked up. Account is Serializable too, so the whole object graph serializes together. id
 * has no setter, while the other fields can be updated in place.
 */
package com.zalnemex.backstage.module.mycourier.module.personalcenter.model;

import com.zalnemex.backstage.module.mycourier.module.common.model.Account;

import java.io.Serializable;

/**
 * 用户信息，parsed by Gson from the body of the login/account response and kept serialized in
 * preferences by UserUtils.
 */
public class UserInfo implements Serializable {

    /**
     * Kept fixed so that stored copies still read back after compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 用户id
     */
    private int id;
    /**
     * 手机号码
     */
    private String phone;
    /**
     * 昵称
     */
    private String nick;
    /**
     * 账户信息
     */
    private Account account;
    /**
     * 待取快递数量
     */
    private int unpick_count;

    public int getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public int getUnpick_count() {
        return unpick_count;
    }

    public void setUnpick_count(int unpick_count) {
        this.unpick_count = unpick_count;
    }

    @Override
    public String toString() {
        // Includes the account through its own toString, producing for example account=Account
        // [balance=1500].
        return "UserInfo [id=" + id + ", phone=" + phone + ", nick=" + nick + ", account=" + account
                + ", unpick_count=" + unpick_count + "]";
    }
}
