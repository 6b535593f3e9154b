/*
 * Defines the contract between the deal-record model and its presenter. The model fetches the
 * users an order can be transferred to and the lists of reasons. Results come back asynchronously
 * through DealRepairListener, not as return values.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.model;

import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean.KeyWord;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean.KeyWordBean;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean.RepairUserBean;

import java.util.List;

public interface   DealRepairModel {



    /**
     * DealModelImpl向presenter 传递可转单人数据
     */
    void getRepairUserList(int Role,int ViewType);

    /**
     * DealModelImpl向presenter 传递原因
     */
    void getKeyWord(int Role);

    /**
     * Presenter向main传递可转单用户信息
     */
    interface DealRepairListener{
        void onRepairUserSucceed(List<RepairUserBean.BodyBean> BodyBean);//可转单用户列表
        void onRepairUserError(String string);//网络请求错误

        /**
         * Receives the reason list for roles other than 1, while onSucceedKey receives the role-1
         * list. The two have different bean shapes but share onErrorKey for failures.
         */
        void key(List<KeyWord.BodyBean> BodyBean);
        void onSucceedKey(List<KeyWordBean.BodyBean.DelReasonListBean> string);//原因列表
        void onErrorKey(String string);//网络请求错误
    }
}
