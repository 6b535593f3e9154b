package com.zalnemex.backstage.module.mycourier.module.common.model;

import java.io.Serializable;

/**
 * 实体基类。
 * Holds no fields; entities such as BringManInfo extend it and are stored serialized.
 */
public class BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;
}
