/*
 * Serializable service-team entry, shown by SelectTeamAdapter as team_name and house_name plus
 * canteen_name. toString labels house_id as warehouse_id and leaves out house_name.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean;

import java.io.Serializable;

public class RequisitionTeamBean implements Serializable {

    /**
     * team_id : 1
     * warehouse_id : 1
     * canteen_name : 第10食堂
     * team_name : 第一服务团队
     */

    public int team_id;
    public int house_id;
    public String canteen_name;
    public String team_name;
    public String house_name;

    @Override
    public String toString() {
        return "RequisitionTeamBean{" +
                "team_id=" + team_id +
                ", warehouse_id=" + house_id +
                ", canteen_name='" + canteen_name + '\'' +
                ", team_name='" + team_name + '\'' +
                '}';
    }
}
