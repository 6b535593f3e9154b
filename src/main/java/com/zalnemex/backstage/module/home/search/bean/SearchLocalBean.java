/*
 * Holds one person entry as public mutable fields that callers read and write directly, with no
 * accessors or checks.
 */
package com.zalnemex.backstage.module.home.search.bean;

public class SearchLocalBean {

    public int id;
    public String department_name;
    public String name;
    public String phone;
    public String position;
    public String avatar;
    public String user_no;
    public int list_position;
    public int order_count;

    /**
     * Prints every field except order_count; a null string shows as null inside the quotes.
     */
    @Override
    public String toString() {
        return "SearchLocalBean{" +
                "id=" + id +
                ", department_name='" + department_name + '\'' +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", position='" + position + '\'' +
                ", avatar='" + avatar + '\'' +
                ", user_no='" + user_no + '\'' +
                ", list_position=" + list_position +
                '}';
    }
}
