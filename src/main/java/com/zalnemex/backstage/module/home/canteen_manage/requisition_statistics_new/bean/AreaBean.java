/*
 * Serializable area with an id and a name; isSelect sets its text to blue or grey in
 * SelectAreaAdapterNew.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean;

import java.io.Serializable;

public class AreaBean implements Serializable {

    /**
     * id : 1
     * name : 测试区1
     */

    public int id;
    public String name;
    public boolean isSelect;//当前区域是否被选中，默认为false

}
