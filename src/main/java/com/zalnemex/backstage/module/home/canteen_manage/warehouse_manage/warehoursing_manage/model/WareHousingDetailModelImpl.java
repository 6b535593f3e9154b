/*
 * Loads one warehouse-entry record and one purchase-order detail, posting each request through
 * WebSev. The two requests report to different listeners fixed at construction. Entry results go
 * to the list-detail listener and purchase-order results to the PO-detail listener. Each listener
 * gets showLoading first and then a success or failure call.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.model;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.PODetailBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.WareHourseEntryDetailBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.presenter.WarehoursingDetailPresenterimpl;
import com.zalnemex.backstage.net.HttpJsonCallback;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.WebSev;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class WareHousingDetailModelImpl implements WareHoursingDetailModel {
    private WareHoursingListDetailListener mListDetailListener;
    private WareHoursingDetailModel.PODetailListener mPoDetailListener;
    private Context mContext;
    /**
     * The first listener is typed as the concrete WarehoursingDetailPresenterimpl but stored as
     * WareHoursingListDetailListener, so that presenter must implement that interface.
     */
    public WareHousingDetailModelImpl(Context context, WarehoursingDetailPresenterimpl listDetailListener, WareHoursingDetailModel.PODetailListener poDetailListener) {
        mContext = context;
        mListDetailListener = listDetailListener;
        mPoDetailListener = poDetailListener;
    }

    @Override
    public void getWareHousingListInfoData(int campus_id, int pageNum,int pageSize, String entry_id) {
        Map<String,String> params;
        params = new HashMap<>();
        // entry_id is posted as given and campus_id goes out under the key gid; e.g. campus 3 with
        // entry "E10" posts {entry_id=E10, gid=3}, and the page arguments are not sent.
        params.put("entry_id", entry_id);
        params.put("gid",String.valueOf(campus_id));
        String url = "https://api.school.example/corbie/swan/app/warehouse/entry/detail";
        WebSev.postRequest(mContext, //上下文
                url,//地址
                params,
                new HttpJsonCallback<WareHourseEntryDetailBean.BodyBean>(new TypeToken<HttpResult<WareHourseEntryDetailBean.BodyBean>>() {
                }) {
                    @Override
                    public void onFailed(String msg, int id) {
                        // Entry failures carry their message to showNetError.
                        mListDetailListener.showNetError(msg);
                    }

                    @Override
                    public void onSuccess(WareHourseEntryDetailBean.BodyBean data, int id) {
                        // The whole entry body goes to success on the list-detail listener.
                        mListDetailListener.success(data);
                    }
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mListDetailListener.showLoading();
                    }
                });
    }

    @Override
    public void getPODetailData(int campus_id, int page, int psize, int order_id) {
        // Uses the same order_detail endpoint and the same page, psize and order_id body as
        // SelectPOListAndDetailModelImpl.getPODetailData.
        String url = "https://api.school.example/corbie/swan/app/purchase/purchase/order_detail";
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("psize", String.valueOf(psize));
        map.put("order_id", String.valueOf(order_id));
        WebSev.postRequest(mContext, url, map, new HttpJsonCallback<PODetailBean>(
                new TypeToken<HttpResult<PODetailBean>>() {
                }) {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // Loading is shown on the PO-detail listener, not on the entry listener.
                mPoDetailListener.showLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                // Failures here call requestError, so the message is dropped.
                mPoDetailListener.requestError();
            }

            @Override
            public void onSuccess(PODetailBean data, int id) {
                // The full PODetailBean goes to successPO, which is separate from the entry
                // listener's success.
                mPoDetailListener.successPO(data);
            }
        });
    }
}
