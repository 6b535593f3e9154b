/*
 * A serializable id and name pair for one department, with toString printing both fields in a
 * readable form.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean;

import java.io.Serializable;

public class DepartmentBean implements Serializable{
    public int id;
    public String name;

    @Override
    public String toString() {
        return "DepartmentBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                '}';
    }
}
