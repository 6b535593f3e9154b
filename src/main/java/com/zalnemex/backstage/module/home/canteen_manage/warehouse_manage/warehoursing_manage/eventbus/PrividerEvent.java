/*
 * Event carrying an int tag plus one of two bean kinds. The constructor is picked by argument type
 * and fills either the PrividerBean field or the SupplierListBean field, leaving the other null.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.eventbus;

import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.PrividerBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.SupplierListBean;

public class PrividerEvent {
    /**
     * Returns the PrividerBean passed to the first constructor or set later; it is null when the
     * SupplierListBean constructor was used.
     */
    public PrividerBean getPrividerBean1() {
        return prividerBean1;
    }

    public void setPrividerBean1(PrividerBean prividerBean1) {
        this.prividerBean1 = prividerBean1;
    }

    private PrividerBean prividerBean1;
    private SupplierListBean prividerBean;

    public PrividerEvent(PrividerBean prividerBean, int tag) {
        this.tag = tag;
        this.prividerBean1 = prividerBean;
    }

    public PrividerEvent(SupplierListBean prividerBean, int tag) {
        this.prividerBean = prividerBean;
        this.tag = tag;
    }

    public SupplierListBean getPrividerBean() {
        return prividerBean;
    }

    private int tag;

    public int getTag() {
        return tag;
    }
}
