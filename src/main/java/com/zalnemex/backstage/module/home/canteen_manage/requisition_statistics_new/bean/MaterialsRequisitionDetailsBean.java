/*
 * Serializable detail of one requisition. It holds header fields: apply_no, dates as strings, a
 * status code with status_desc, total_amount, storehouse, team, requesting user, ref_id with
 * ref_name, and remark. The requested Materials are in list. The sample in the class comment shows
 * warehouse_id where this class has ref_id.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean;

import java.io.Serializable;
import java.util.List;

public class MaterialsRequisitionDetailsBean implements Serializable {


    /**
     * id : 9
     * apply_no : sh0000001
     * apply_date : 2014-06-14
     * status : 1
     * status_desc : 已通过
     * create_time : 2014-06-01
     * total_amount : 4777217
     * house_id : 1
     * house_name : 测试库房
     * warehouse_id : 1
     * team_name : 测试服务团队
     * uid : 1
     * uid_name : 测试用户
     * list : [{"id":9,"name":"金鼠","unit":"个","standard":"1","unit_price":84777,"delivery_num":9,"delivery_price":766755,"amount":"4777218","select_count":11},{"id":9,"name":"宫廷玉液","unit":"个","standard":"5679","unit_price":84777,"delivery_num":9,"delivery_price":766755,"amount":"4777218","select_count":1234},{"id":9,"name":"对不起了","unit":"个","standard":"1113","unit_price":84777,"delivery_num":9,"delivery_price":766755,"amount":"4777218","select_count":11}]
     */

    public int id;
    public String apply_no;
    public String apply_date;
    public int status;
    public String status_desc;
    public String create_time;
    public int total_amount;
    public int house_id;
    public String house_name;
    public int ref_id;
    public String team_name;
    public int uid;
    public String uid_name;
    /**
     * Each entry is a full Materials, so its toString output is nested into this class's output.
     */
    public List<Materials> list;

    public String ref_name;
    public String remark;


    /**
     * Prints ref_id under the label warehouse_id and omits ref_name and remark. uid is wrapped in
     * quotes even though it is an int.
     */
    @Override
    public String toString() {
        return "MaterialsRequisitionDetailsBean{" +
                "id=" + id +
                ", apply_no='" + apply_no + '\'' +
                ", apply_date='" + apply_date + '\'' +
                ", status=" + status +
                ", status_desc='" + status_desc + '\'' +
                ", create_time='" + create_time + '\'' +
                ", total_amount=" + total_amount +
                ", house_id=" + house_id +
                ", house_name=" + house_name +
                ", warehouse_id=" + ref_id +
                ", team_name='" + team_name + '\'' +
                ", uid='" + uid + '\'' +
                ", uid_name='" + uid_name + '\'' +
                ", list=" + list +
                '}';
    }
}
