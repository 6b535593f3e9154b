package com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean;

import java.util.ArrayList;

/**
 * 文件描述：完成工单时可选的材料  一个分类及其材料
 * One element of the goods_summary body: a category name and its goods_list.
 */
public class HandleFinishMeteialsBean {

    private String name;
    public ArrayList<MeteialsItems> goods_list;

    public String getName() {
        return name;
    }

    /**
     * count is the stock left; current_count is how many the user picked (kept on the client,
     * 0 until chosen).
     */
    public static class MeteialsItems {

        private int id;
        private String name;
        private int count;
        private int current_count;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }

        public int getCurrent_count() {
            return current_count;
        }

        public void setCurrent_count(int current_count) {
            this.current_count = current_count;
        }
    }
}
