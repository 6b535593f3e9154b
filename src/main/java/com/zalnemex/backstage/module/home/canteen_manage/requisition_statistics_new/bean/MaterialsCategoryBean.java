/*
 * Serializable material category with an id, a name and its materiel_list. toString prints the
 * nested list through each Materials' own toString.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean;

import java.io.Serializable;
import java.util.List;

public class MaterialsCategoryBean implements Serializable {


    /**
     * id : 1
     * name : 酒
     */

    public int id;
    public String name;
    public List<Materials> materiel_list;

    @Override
    public String toString() {
        return "MaterialsCategoryBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", materiel_list=" + materiel_list +
                '}';
    }
}
