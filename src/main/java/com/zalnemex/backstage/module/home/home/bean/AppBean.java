/*
 * Plain serializable data classes that describe a nested app tree. An app holds menus, a menu
 * holds groups plus nested sub-menus of its own type, and a group holds zones. All fields are
 * public and mutable, and the only logic is toString, which prints nested lists through their
 * elements' own toString.
 */
package com.zalnemex.backstage.module.home.home.bean;

import java.io.Serializable;
import java.util.List;

public class AppBean implements Serializable {
    public int id;
    public String name;
    public String mgr_app_uri;
    public String mgr_logo_url;
    /**
     * Not included in the toString output.
     */
    public String desc;
    /**
     * Top-level menus of the app, and each menu may nest further menus through sub_list.
     */
    public List<MenuBean> menu_list;

    @Override
    public String toString() {
        return "AppBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", mgr_app_uri='" + mgr_app_uri + '\'' +
                ", mgr_logo_url='" + mgr_logo_url + '\'' +
                ", menu_list=" + menu_list +
                '}';
    }

    /**
     * Lists of this type are read back from the "group_list" preference by the material page,
     * which takes the first group's id as its fallback group id.
     */
    public static class GroupBean implements Serializable {
        public int id;
        public String name;
        public List<ZoneBean> zone_list;
        /**
         * Not printed by toString.
         */
        public int app_id;

        @Override
        public String toString() {
            return "GroupBean{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", zone_list=" + zone_list +
                    '}';
        }

        public static class ZoneBean implements Serializable {
            public int id;
            public String name;

            @Override
            public String toString() {
                return "ZoneBean{" +
                        "id=" + id +
                        ", name='" + name + '\'' +
                        '}';
            }
        }
    }

    public static class MenuBean implements Serializable {
        public int id;
        public String name;
        public String uri;
        public String logo_url;
        public int parent_id;
        /**
         * Groups attached directly to this menu, independent of those attached to its sub-menus.
         */
        public List<GroupBean> group_list;
        /**
         * Recursive list of the same type, so toString descends through every level, and a deep
         * menu tree produces a long string.
         */
        public List<MenuBean> sub_list;

        @Override
        public String toString() {
            return "MenuBean{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", uri='" + uri + '\'' +
                    ", logo_url='" + logo_url + '\'' +
                    ", group_list=" + group_list +
                    ", parent_id=" + parent_id +
                    ", sub_list=" + sub_list +
                    '}';
        }
    }
}
