/*
 * Serializable material line item, used in category, requisition-detail and stock-in-detail lists.
 * It carries unit and delivery pricing as ints, plus selection counters and an isFocus flag.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean;

import java.io.Serializable;

public class Materials implements Serializable{

    /**
     * id : 1
     * name : 可口可乐红色瓶
     * unit : 瓶
     * standard : 6
     * delivery_unit : 件
     * unit_price : 100
     * delivery_num : 6
     * delivery_price : 3000
     * amount : 2100000
     * select_count : 以便查询哪些物资被选中
     */

    public int id;
    public String name;
    public String unit;
    /**
     * standard is text, while the price, count and amount fields are ints.
     */
    public String standard;
    //	单位价格
    public int unit_price;
    //	配送规格数
    public int delivery_num;
    //	配送单位规定价格
    public int delivery_price;
    //	总价格
    public int amount;

    public String delivery_unit;

    public boolean isFocus;

    //    总数量（总价格除以数量得到总数量
    public int total_amount;
    //编辑框个数
    public int null_amount_count;
    public int select_count;//以便查询哪些物资被选中
    public int count;//以便查询哪些物资被选中

    /**
     * Prints id through count but leaves out delivery_unit, isFocus, total_amount and
     * null_amount_count, so log output never shows those four.
     */
    @Override
    public String toString() {
        return "Materials{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", unit='" + unit + '\'' +
                ", standard='" + standard + '\'' +
                ", unit_price=" + unit_price +
                ", delivery_num=" + delivery_num +
                ", delivery_price=" + delivery_price +
                ", amount=" + amount +
                ", select_count=" + select_count +
                ", count=" + count +
                '}';
    }
}
