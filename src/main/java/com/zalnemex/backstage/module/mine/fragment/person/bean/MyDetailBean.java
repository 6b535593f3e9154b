/*
 * Holds the name, sex code and avatar that the server returns after a profile edit, readable
 * through getters only.
 */
package com.zalnemex.backstage.module.mine.fragment.person.bean;

/**
 * 修改个人信息（姓名、性别、头像）后服务端返回的个人信息
 */
public class MyDetailBean {

    private String name;
    private int sex;
    private String avatar;

    public String getName() {
        return name;
    }

    public int getSex() {
        return sex;
    }

    public String getAvatar() {
        return avatar;
    }
}
