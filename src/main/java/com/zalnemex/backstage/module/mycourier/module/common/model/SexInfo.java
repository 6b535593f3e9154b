package com.zalnemex.backstage.module.mycourier.module.common.model;

import java.io.Serializable;

/**
 * 性别选项: id 1 男, 2 女, 0 保密. Passed back from the sex list as a Serializable extra.
 */
public class SexInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "SexInfo [id=" + id + ", name=" + name + "]";
    }
}
