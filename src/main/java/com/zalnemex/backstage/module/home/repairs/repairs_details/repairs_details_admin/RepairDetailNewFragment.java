/*
 * Shows one repair order from a serialized RepairDetailBeanNew passed in the fragment arguments.
 * initData copies its fields into bound views and sets the visibility of buttons, rating, repairer
 * block, description and image grid. It also hands the trace list to a list adapter. A tap on the
 * more view opens a status screen with the trace list, and the phone views dial the customer or
 * the repairer. Trace-row buttons come back through click() and open RepairStatusActivity. A
 * presenter is attached with this fragment as its view, and its people lists are forwarded to an
 * OnShowSelectDialogListener that the host must register. Views are bound in onCreateView and
 * cleared in onDestroyView.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_admin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.data.RepairItemClickListener;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.module.home.repairs.common.adapter.MyDetailGridImgAdapter;
import com.zalnemex.backstage.module.home.repairs.common.adapter.MyDetailListAdapter;
import com.zalnemex.backstage.module.home.repairs.common.bean.RepairDetailBeanNew;
import com.zalnemex.backstage.module.home.repairs.common.presenter.RepairPresenterImplNew2;
import com.zalnemex.backstage.module.home.repairs.common.view.RepairView2;
import com.zalnemex.backstage.module.home.repairs.repairs_details.RepairStatusActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_details.RepairStatusDetailActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.AssignRepairPeopleBean;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.Tools;
import com.zalnemex.backstage.utils.Utils;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.MyRecycleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the bound views and is passed to MyDetailListAdapter as its
 * callback argument. It is also the presenter's view and receives lists of AssignRepairPeopleBean.
 */
public class RepairDetailNewFragment extends BaseFragment implements View.OnClickListener,
        RepairItemClickListener.Callback, RepairView2 <List<AssignRepairPeopleBean>> {
    @InjectView(R.id.more)
    TextView mMore;
    @InjectView(R.id.phone)
    TextView mPhone;

    @InjectView(R.id.street_title)
    TextView mStreetTitle;
    @InjectView(R.id.order_status)
    TextView mOrderStatus;
    @InjectView(R.id.tv_order_id)
    TextView mTvOrderId;
    @InjectView(R.id.create_time)
    TextView mCreateTime;
    @InjectView(R.id.desc)
    TextView mDesc;
    @InjectView(R.id.address)
    TextView mAddress;
    @InjectView(R.id.username)
    TextView mUsername;
    @InjectView(R.id.my_recycleView)
    MyRecycleView grid_recycleView;
    @InjectView(R.id.my_listview)
    MyRecycleView mMyListView;
    @InjectView(R.id.appointment_time)
    TextView mAppointmentTime;

    @InjectView(R.id.repair_man)
    TextView mRepairMan;
    @InjectView(R.id.repair_phone)
    TextView mRepairPhone;
    @InjectView(R.id.repair_layout)
    LinearLayout mRepairLayout;

    @InjectView(R.id.aloadingView)
    AloadingView mLoadingView;
    @InjectView(R.id.ask_btn)
    Button mIsProblem;
    @InjectView(R.id.assign_btn)
    Button mIsTrans;
    @InjectView(R.id.ratingBar_score)
    RatingBar mDifficulty;
    @InjectView(R.id.no_rating)
    TextView no_rating;


    private ArrayList<String> mTitleList = new ArrayList<>();
    private MyDetailGridImgAdapter mImgAdapter;
    private MyDetailListAdapter mListAdapter;

    /**
     * Read once from the "repair_detail" argument. When it is null, initData never runs, the views
     * keep their layout contents and every click branch does nothing.
     */
    private RepairDetailBeanNew mBodyBean;

    private Bundle mBundle;

    /**
     * Taken from "order_id"; Bundle.getInt yields 0 when the key is absent.
     */
    private int mOrderId;
    protected RepairPresenterImplNew2 mRepairPresenter;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setRootView(R.layout.activity_repair_detail_content_new, container);
        // Binding must come before the layout managers and adapters below use the fields, which
        // are null until then.
        ButterKnife.inject(this, view);
        // Images are laid out three per row. The trace adapter is attached right away. The image
        // adapter is attached only later in initData, and only when there are images.
        grid_recycleView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mMyListView.setLayoutManager(new LinearLayoutManager(mContext));
        mImgAdapter = new MyDetailGridImgAdapter(mContext);
        mListAdapter = new MyDetailListAdapter(mContext, this, 0);
        mMyListView.setAdapter(mListAdapter);
        mBundle = getArguments();
        mTitleList.add("请选择");
        // Attaching this fragment lets the presenter return its results through setData and the
        // other RepairView2 methods.
        mRepairPresenter = new RepairPresenterImplNew2 <List<AssignRepairPeopleBean>>(getActivity());
        mRepairPresenter.attachView(this);
        if (mBundle != null) {
            mBodyBean = (RepairDetailBeanNew) mBundle.getSerializable("repair_detail");
            mOrderId = mBundle.getInt("order_id");
            LogUtil.e("order_id==" + mOrderId);
        }
        if (mBodyBean != null) {
            initData();
        }

        return view;
    }


    @Override
    @OnClick({R.id.more, R.id.repair_phone, R.id.phone})
    public void onClick(View view) {
        Intent intent = new Intent();
        if (mBundle != null) {
            intent.putExtra("repair_order", mBundle.getInt("repair_order"));
        }
        intent.putExtra("order_id", mOrderId);
        switch (view.getId()) {
            // Opens RepairStatusDetailActivity with the order number, the status text and the
            // trace list. The trace list is stored as the single element of a raw list under
            // "list". Nothing opens when the bean or its trace list is null.
            case R.id.more:
                if (mBodyBean != null) {
                    Intent intent2 = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("order_no", mBodyBean.order_no);
                    bundle.putString("status_desc", mBodyBean.status_desc);
                    if (mBodyBean.trace_list != null) {
                        List<RepairDetailBeanNew.TraceBean> traceListBeen = mBodyBean.trace_list;
                        ArrayList list = new ArrayList<>();
                        list.add(traceListBeen);
                        bundle.putParcelableArrayList("list", list);
                        intent2.putExtra("bundle", bundle);
                        intent2.setClass(mContext, RepairStatusDetailActivity.class);
                        startActivity(intent2);
                    }
                }
                break;
            // Dials the customer number from addr_info. With no bean or no address info the tap is
            // ignored.
            case R.id.phone:
                if (mBodyBean != null) {
                    RepairDetailBeanNew.AddrInfo addrInfoBean = mBodyBean.addr_info;
                    if (addrInfoBean != null) {
                        Utils.callPhone(getActivity(), addrInfoBean.phone);
                    }
                }
                break;
            // Dials the assigned repairer's number and is ignored when the order has no
            // repair_user.
            case R.id.repair_phone:

                if (mBodyBean != null) {
                    RepairDetailBeanNew.RepairUser repairUserBean = mBodyBean.repair_user;
                    if (repairUserBean != null) {
                        Utils.callPhone(getActivity(), repairUserBean.phone);
                    }

                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views so the fragment no longer refers to the destroyed view tree. They
        // are bound again on the next onCreateView.
        ButterKnife.reset(this);
    }


    @Override
    public void clickImage(View v, String url, int position, List <String> urlList) {

    }

    /**
     * Handles the two trace buttons from the trace list. position indexes trace_list, so it must
     * be below its size. trace_list must be an ArrayList at runtime, or the cast throws
     * ClassCastException. A null entry at that position opens nothing; otherwise the whole list
     * goes to RepairStatusActivity under "trace_list".
     */
    @Override
    public void click(View v, int position) {
        switch (v.getId()) {
            case R.id.detail_trace_btn_1:
            case R.id.detail_trace_btn_2:
                //查看详细记录
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                if (mBodyBean != null) {
                    if (mBodyBean.trace_list != null) {
                        ArrayList <RepairDetailBeanNew.TraceBean> traceListBean = (ArrayList <RepairDetailBeanNew.TraceBean>) mBodyBean.trace_list;
                        if (traceListBean.get(position) == null) {

                        } else {
                            RepairDetailBeanNew.TraceBean reasonInfoBean = mBodyBean.trace_list.get(position);
                            if (reasonInfoBean != null) {
                                intent.setClass(getActivity(), RepairStatusActivity.class);
                                intent.putExtra("trace_list", traceListBean);
                                startActivity(intent);
                            } else {
                                MyToast.makeText(mContext, "暂无数据").show();
                            }

                        }
                    }
                }
                break;
        }
    }

    /**
     * Requires a non-null mBodyBean and bound views. The title joins the two item names with a
     * dash, so "Pipe" and "Leak" give "Pipe-Leak".
     */
    private void initData() {

        mStreetTitle.setText(mBodyBean.item_one_name + "-" + mBodyBean.item_two_name);

        // Only the value 0 hides these buttons; any other value, such as 1 or 2, shows them.
        mIsTrans.setVisibility(mBodyBean.is_trans == 0 ? View.GONE : View.VISIBLE);
        mIsProblem.setVisibility(mBodyBean.is_problem == 0 ? View.GONE : View.VISIBLE);
        mTvOrderId.setText(mBodyBean.order_no);

        mCreateTime.setText(Tools.getCreateTime(mBodyBean.create_time));
        mOrderStatus.setText(mBodyBean.status_desc);
        // A difficulty of 0 or below swaps the rating bar for the no_rating text. A difficulty of
        // 3 shows the bar with rating 3.
        if (mBodyBean.difficulty <= 0) {
            mDifficulty.setVisibility(View.GONE);
            no_rating.setVisibility(View.VISIBLE);
        } else {
            mDifficulty.setVisibility(View.VISIBLE);
            mDifficulty.setRating(mBodyBean.difficulty);
            no_rating.setVisibility(View.GONE);
        }
        // The repairer block, with name and phone, is visible only when the order has a
        // repair_user.
        RepairDetailBeanNew.RepairUser repairUserBean = mBodyBean.repair_user;
        if (repairUserBean != null) {
            mRepairLayout.setVisibility(View.VISIBLE);
            mRepairMan.setText(repairUserBean.name);
            mRepairPhone.setText(mBodyBean.repair_user.phone);
        } else {
            mRepairLayout.setVisibility(View.GONE);
        }
        // Without address info, the phone view shows a fixed prompt and the address and name are
        // blanked. With address info, the address joins both area names and the detail text with
        // no separator, so "A", "B" and "12 Road" give "AB12 Road".
        if (mBodyBean.addr_info == null) {
            mPhone.setText("拨打电话");
            mAddress.setText("");
            mUsername.setText("");
        } else {
            mPhone.setText(mBodyBean.addr_info.phone);
            //拼接地址
            mAddress.setText(mBodyBean.addr_info.area_one_name + mBodyBean.addr_info.area_two_name + mBodyBean.addr_info.desc);
            mUsername.setText(mBodyBean.addr_info.name);
        }
        // TextUtils.isEmpty treats null and "" alike, so either one hides the description.
        if (TextUtils.isEmpty(mBodyBean.desc)) {
            mDesc.setVisibility(View.GONE);
        } else {
            mDesc.setVisibility(View.VISIBLE);
            mDesc.setText(mBodyBean.desc);
        }
        // A null image list and an empty one both hide the grid and leave it without an adapter.
        if (mBodyBean.img_list == null) {
            grid_recycleView.setVisibility(View.GONE);
        } else if (mBodyBean.img_list.size() == 0) {
            grid_recycleView.setVisibility(View.GONE);
        } else {
            grid_recycleView.setVisibility(View.VISIBLE);
            mImgAdapter.setData(mBodyBean.img_list);
            grid_recycleView.setAdapter(mImgAdapter);
        }
        // The trace list is handed over even when null. notifyDataSetChanged then redraws the rows
        // from the new data.
        mListAdapter.setData(mBodyBean.trace_list);
        mListAdapter.notifyDataSetChanged();
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void onFailed(String reason, int code) {

    }

    /**
     * Forwards the presenter's people list to the registered listener.
     * setOnShowSelectDialogListener must have been called first, or listener is still null here.
     */
    @Override
    public void setData(final List <AssignRepairPeopleBean> listBeen) {
        listener.showBottomDialog(listBeen);
    }


    /**
     * 显示指派师傅排程的控件
     */

    public interface OnShowSelectDialogListener {
        /**
         * Receives the people list from setData for the host to display.
         */
        void showBottomDialog(List<AssignRepairPeopleBean> people);
    }
    private OnShowSelectDialogListener listener;

    /**
     * The host must call this before the presenter returns a result. A later call replaces the
     * earlier listener.
     */
    public void setOnShowSelectDialogListener(OnShowSelectDialogListener listener) {
        this.listener = listener;
    }
}
