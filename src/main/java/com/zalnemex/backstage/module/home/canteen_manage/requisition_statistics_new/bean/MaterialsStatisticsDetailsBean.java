/*
 * Serializable detail of one stock-in record. It holds the record's code, delivery date and
 * deliverer, creation time, status text, receiving warehouse, team and team lead, remark, an int
 * amount, and the delivered Materials in materiel_list. All dates are plain strings as received.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean;

import java.io.Serializable;
import java.util.List;

public class MaterialsStatisticsDetailsBean implements Serializable {

    /**
     * id : 20
     * code : SP00003
     * delivery_date : 2014-06-18
     * delivery_uname : 张三
     * create_time : 2014-05-01
     * type_desc : 已审核
     * warehouse_name : 测试库房
     * team_name : 测试服务团队
     * team_uname : 李四
     * remark : 测试数据
     * amount : 4777219
     * materiel_list : [{"id":9,"name":"金鼠","unit":"个","standard":"1","unit_price":84777,"delivery_num":9,"delivery_price":766755,"amount":"4777218","select_count":11},{"id":9,"name":"宫廷玉液","unit":"个","standard":"5679","unit_price":84777,"delivery_num":9,"delivery_price":766755,"amount":"4777218","select_count":1234},{"id":9,"name":"对不起了","unit":"个","standard":"1113","unit_price":84777,"delivery_num":9,"delivery_price":766755,"amount":"4777218","select_count":11}]
     */

    public int id;
    public String code;//物资入库单号
    public String delivery_date;//配送日期
    public String delivery_uname;//配送人员姓名
    public String create_time;//入库时间
    public String type_desc;//物资状态
    public String warehouse_name;//入库仓库名称
    public String team_name;//服务团队名称
    public String team_uname;//服务团队负责人
    public String remark;//情况说明
    public int amount;//金额

    /**
     * Both ids are left out of toString, so log output shows only warehouse_name.
     */
    public int house_id;//入库仓库id
    public int warehouse_id;//仓库id

    /**
     * Printed through each Materials' toString, which leaves out delivery_unit, isFocus,
     * total_amount and null_amount_count.
     */
    public List<Materials> materiel_list;

    @Override
    public String toString() {
        return "MaterialsStatisticsDetailsBean{" +
                "id=" + id +
                ", code='" + code + '\'' +
                ", delivery_date='" + delivery_date + '\'' +
                ", delivery_uname='" + delivery_uname + '\'' +
                ", create_time='" + create_time + '\'' +
                ", type_desc='" + type_desc + '\'' +
                ", warehouse_name='" + warehouse_name + '\'' +
                ", team_name='" + team_name + '\'' +
                ", team_uname='" + team_uname + '\'' +
                ", remark='" + remark + '\'' +
                ", amount=" + amount +
                ", materiel_list=" + materiel_list +
                '}';
    }
}
