package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean;

/**
 * A supplier shown only by its name in the plain supplier lists.
 */
public class PrividerBean {

    private String name;

    public String getName() {
        return name;
    }
}
