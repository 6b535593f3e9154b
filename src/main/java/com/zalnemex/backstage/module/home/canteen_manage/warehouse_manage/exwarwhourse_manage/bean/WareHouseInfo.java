package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean;

import java.util.List;

/**
 * Answer of house/get_warehouse_info: houses with their warehouses. Gson fills the public fields
 * by name.
 */
public class WareHouseInfo {

    public List<HouseBean> house_list;

    public static class HouseBean {
        public int house_id;
        public String house_name;
        public List<Warehouse> warehouse_list;
    }

    public static class Warehouse {
        public int warehouse_id;
        public String warehouse_name;
        public int warehouse_type;
        /**
         * 仓库管理员
         */
        public int manage_uid;
    }
}
