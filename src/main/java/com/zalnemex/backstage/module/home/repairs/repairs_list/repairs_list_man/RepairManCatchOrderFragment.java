package com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_man;

/**
 * 维修人员
 * 抢单
 */
public class RepairManCatchOrderFragment {
}
