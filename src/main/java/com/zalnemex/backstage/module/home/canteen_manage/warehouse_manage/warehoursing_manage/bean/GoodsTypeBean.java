package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean;

/**
 * A goods category. The add-goods screens declare a list of it but read no field of it; the
 * categories they show come as MaterielBean.BodyBean.
 */
public class GoodsTypeBean {
}
