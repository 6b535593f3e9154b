/*
 * An id and name pair for one topic attached to an order, filled by field name. Its setters return
 * this, so they can be chained.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean;

public class TopicList{
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public TopicList setId(int id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public TopicList setName(String name) {
        this.name = name;
        return this;
    }
}
