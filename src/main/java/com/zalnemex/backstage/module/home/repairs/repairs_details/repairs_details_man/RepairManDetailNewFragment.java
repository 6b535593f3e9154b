/*
 * Shows one repair work order to a repair worker and offers the actions allowed in its current
 * state. onCreateView inflates and binds the layout and reads the order bean and ids from the
 * fragment arguments. When a bean is present, initData fills the fields and initButtonShow picks
 * which action buttons appear from the order's state. Clicks arrive at onClick, which either opens
 * a sub-screen for result with request code 0 or calls the presenter. The view callbacks
 * showLoading, setData and onFailed then update the dialog, post an EventBus event tagged with the
 * list position and may close the host activity.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_man;

import android.app.Activity;
import android.app.Dialog;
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
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.data.RepairItemClickListener;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.TeamBean;
import com.zalnemex.backstage.module.home.repairs.common.adapter.MyDetailGridImgAdapter;
import com.zalnemex.backstage.module.home.repairs.common.adapter.MyDetailListAdapter;
import com.zalnemex.backstage.module.home.repairs.common.bean.JSJEvent;
import com.zalnemex.backstage.module.home.repairs.common.bean.RepairDetailBeanNew;
import com.zalnemex.backstage.module.home.repairs.common.presenter.RepairPresenterImplNew2;
import com.zalnemex.backstage.module.home.repairs.common.view.RepairView2;
import com.zalnemex.backstage.module.home.repairs.repairs_details.RepairStatusActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_details.RepairStatusDetailActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.DealSubMitActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.HandleFinishBindActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_details.evaluate.ui.CountdownTextView;
import com.zalnemex.backstage.module.mycourier.utils.DialogUtil;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.Tools;
import com.zalnemex.backstage.utils.Utils;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.MyRecycleView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RepairManDetailNewFragment extends BaseFragment implements View.OnClickListener, RepairItemClickListener.Callback, RepairView2<HttpResult> {
    @InjectView(R.id.more)
    TextView mMore;
    @InjectView(R.id.phone)
    TextView mPhone;
    @InjectView(R.id.timer)
    CountdownTextView timer;
    @InjectView(R.id.space_button)
    Button space_button;
    @InjectView(R.id.ask_help)
    Button ask_help;
    @InjectView(R.id.record_request)
    Button record_request;
    @InjectView(R.id.add_record)
    Button add_record;
    @InjectView(R.id.start_deal)
    Button start_deal;
    @InjectView(R.id.forward_work)
    Button forward_work;
    @InjectView(R.id.catch_order)
    Button catch_order;
    @InjectView(R.id.street_title)
    TextView mStreetTitle;
    @InjectView(R.id.ask_btn)
    Button mIsProblem;
    @InjectView(R.id.assign_btn)
    Button mIsTrans;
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
    @InjectView(R.id.ratingBar_score)
    RatingBar ratingBar_score;
    @InjectView(R.id.no_rating)
    TextView no_rating;
    @InjectView(R.id.my_recycleView)
    MyRecycleView grid_recycleView;
    @InjectView(R.id.my_listview)
    MyRecycleView mMyListView;
    @InjectView(R.id.repair_man)
    TextView mRepairMan;
    @InjectView(R.id.repair_phone)
    TextView mRepairPhone;
    @InjectView(R.id.repair_layout)
    LinearLayout mRepairLayout;
    @InjectView(R.id.aloadingView)
    AloadingView mLoadingView;
    @InjectView(R.id.btn_layout)
    LinearLayout btn_layout;
    private ArrayList<String> mTitleList = new ArrayList<>();
    private MyDetailGridImgAdapter mImgAdapter;
    private MyDetailListAdapter mListAdapter;
    /**
     * Row index from the "list_position" argument, 0 when absent; setData sends it in each
     * EventBus event so subscribers can tell which list row changed.
     */
    private int mPosition;
    /**
     * Order data from the "repair_detail" argument; when it is null no field is filled, and the
     * click branches that read it without a check require it to have been set.
     */
    private RepairDetailBeanNew mBodyBean;
    private Bundle mBundle;
    /**
     * Copy of mBodyBean.state made in initData; it selects the start_deal and record_request
     * branches in onClick and the event posted in setData. It keeps its default 0, the grab-order
     * value, when no bean was passed, and is not updated after an action succeeds.
     */
    private int repair_sub;
    /**
     * Built on the first showLoading call and reused; onFailed and setData call dismiss on it
     * directly, so both rely on showLoading having run first.
     */
    private Dialog mHintDialog;
    private int order_id;
    /**
     * From the "fromMark" argument; only the value 1 makes a successful wait-deal action close the
     * host activity.
     */
    private int fromMark;
    /**
     * Group id from the "gid" argument, passed on only to the transfer screen.
     */
    private int mGroupId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setRootView(R.layout.activity_man_repair_detail_content_new, container);
        // Binding must follow inflation and come before any view field is used below, since every
        // view field is null until inject runs.
        ButterKnife.inject(this, view);
        // Images are laid out three per row; the grid gets its adapter only in initData and only
        // when there are images.
        grid_recycleView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mMyListView.setLayoutManager(new LinearLayoutManager(mContext));
        mImgAdapter = new MyDetailGridImgAdapter(mContext);
        // The list adapter gets this fragment as its callback, so row button clicks reach click()
        // below.
        mListAdapter = new MyDetailListAdapter(mContext, this, 0);
        mMyListView.setAdapter(mListAdapter);
        mBundle = getArguments();
        mTitleList.add("请选择");
        mRepairPresenter = new RepairPresenterImplNew2(mContext);
        // The presenter is attached before any click can start a request, so its results come back
        // through this fragment's view callbacks.
        mRepairPresenter.attachView(this);
        // Without arguments every int field stays 0 and mBodyBean stays null, so initData is
        // skipped and the layout keeps its defaults; getInt also yields 0 for any missing key.
        if (mBundle != null) {
            mBodyBean = (RepairDetailBeanNew) mBundle.getSerializable("repair_detail");
            order_id = mBundle.getInt("order_id");
            LogUtil.e("order_id==" + order_id);
            mPosition = mBundle.getInt("list_position", 0);
            mGroupId = mBundle.getInt("gid", 0);
            fromMark = mBundle.getInt("fromMark", 0);
        }
        if (mBodyBean != null) {
            initData();
        }
        return view;
    }

    /**
     * 根据工单状态决定按钮显示
     */
    private void initButtonShow(int repair_sub) {
        // Each branch sets only the buttons it names, and a button it leaves alone keeps its
        // visibility from the layout, since this runs once per load from initData; a state outside
        // these four cases changes nothing.
        switch (repair_sub) {
            case 0://待抢单
                LogUtil.e("待抢单");
                ask_help.setVisibility(View.GONE);
                record_request.setVisibility(View.GONE);
                add_record.setVisibility(View.GONE);
                start_deal.setVisibility(View.GONE);
                forward_work.setVisibility(View.GONE);
                catch_order.setVisibility(View.VISIBLE);
                timer.setVisibility(View.VISIBLE);
                // The countdown is set up with the format "%s" and the bean's ts value, then
                // started with 0.
                timer.init("%s", mBodyBean.ts);
                timer.start(0);
                space_button.setVisibility(View.VISIBLE);
                break;
            case Constant.REPAIRMAN_WAIT_DEAL://待处理
                LogUtil.e("待处理");
                // With is_assisted 1 and is_major 1, start_deal and record_request keep their
                // layout visibility; with is_major not 1 both are hidden too, leaving none of the
                // listed buttons.
                if (mBodyBean.is_assisted == 1) {
                    if (mBodyBean.is_major == 1) {
                        forward_work.setVisibility(View.GONE);
                        add_record.setVisibility(View.GONE);
                        catch_order.setVisibility(View.GONE);
                        ask_help.setVisibility(View.GONE);
                    } else {
                        forward_work.setVisibility(View.GONE);
                        add_record.setVisibility(View.GONE);
                        catch_order.setVisibility(View.GONE);
                        forward_work.setVisibility(View.GONE);
                        ask_help.setVisibility(View.GONE);
                        record_request.setVisibility(View.GONE);
                        add_record.setVisibility(View.GONE);
                        start_deal.setVisibility(View.GONE);
                    }
                } else {
                    add_record.setVisibility(View.GONE);
                    catch_order.setVisibility(View.GONE);
                    forward_work.setVisibility(View.VISIBLE);
                    if (mBodyBean.is_assist == 1) {
                        ask_help.setVisibility(View.VISIBLE);
                        // The margin is changed on the view's existing params object and is in
                        // pixels; this state uses 0 and the in-progress state below uses 10.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ask_help.getLayoutParams();
                        layoutParams.rightMargin = 0;
                    } else {
                        ask_help.setVisibility(View.GONE);
                    }
                }
                break;
            case Constant.REPAIRMAN_PROGRESS://进行中
                LogUtil.e("进行中");
                if (mBodyBean.is_assisted == 1) {
                    if (mBodyBean.is_major == 1) {
                        add_record.setVisibility(View.VISIBLE);
                        catch_order.setVisibility(View.GONE);
                        // start_deal keeps its layout visibility here and only gets the finish
                        // label.
                        start_deal.setText("处理完成");
                        forward_work.setVisibility(View.GONE);
                        ask_help.setVisibility(View.GONE);
                        if (mBodyBean.is_noted == 0) {
                            add_record.setText("添加记录");
                        } else {
                            add_record.setText("查看记录");
                        }
                    } else {
                        forward_work.setVisibility(View.GONE);
                        add_record.setVisibility(View.GONE);
                        catch_order.setVisibility(View.GONE);
                        forward_work.setVisibility(View.GONE);
                        ask_help.setVisibility(View.GONE);
                        record_request.setVisibility(View.GONE);
                        add_record.setVisibility(View.GONE);
                        start_deal.setText("处理完成");
                        start_deal.setVisibility(View.GONE);
                        // add_record was just hidden, so it reappears only when a record exists,
                        // as "查看记录"; with is_noted 0 it gets the add label but stays hidden.
                        if (mBodyBean.is_noted == 0) {
                            add_record.setText("添加记录");
                        } else {
                            add_record.setText("查看记录");
                            add_record.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    add_record.setVisibility(View.VISIBLE);
                    catch_order.setVisibility(View.GONE);
                    start_deal.setText("处理完成");
                    // An is_user_trans of 2 hides the transfer button; any other value shows it.
                    forward_work.setVisibility(mBodyBean.extra_info.is_user_trans == 2 ? View.GONE : View.VISIBLE);
                    if (mBodyBean.is_assist == 1) {
                        ask_help.setVisibility(View.VISIBLE);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ask_help.getLayoutParams();
                        layoutParams.rightMargin = 10;
                    } else {
                        ask_help.setVisibility(View.GONE);
                    }
                    if (mBodyBean.is_noted == 0) {
                        add_record.setText("添加记录");
                    } else {
                        add_record.setText("查看记录");
                    }
                }
                break;
            case Constant.REPAIRMAN_FINISH://已处理
                LogUtil.e("已处理");
                forward_work.setVisibility(View.GONE);
                add_record.setVisibility(View.GONE);
                catch_order.setVisibility(View.GONE);
                forward_work.setVisibility(View.GONE);
                ask_help.setVisibility(View.GONE);
                record_request.setVisibility(View.GONE);
                // This VISIBLE is a default that the is_noted check below can override. With
                // is_noted 0 and is_major 0 the button ends hidden; with is_noted 0 and is_major 1
                // it shows "添加记录"; with is_noted not 0 it shows "查看记录".
                add_record.setVisibility(View.VISIBLE);
                start_deal.setText("处理完成");
                start_deal.setVisibility(View.GONE);
                if (mBodyBean.is_noted == 0) {
                    add_record.setText("添加记录");
                    if (mBodyBean.is_major == 1) {
                        add_record.setVisibility(View.VISIBLE);
                    } else {
                        add_record.setVisibility(View.GONE);
                    }
                } else {
                    add_record.setText("查看记录");
                }
                // The evaluation button appears only when is_cmnted is not 0 and carries the
                // count, e.g. a cmnt_count of 4 gives "查看评价(4)".
                if (mBodyBean.is_cmnted == 0) {
                    record_request.setVisibility(View.GONE);
                } else {
                    record_request.setVisibility(View.VISIBLE);
                    record_request.setText("查看评价(" + mBodyBean.cmnt_count + ")");
                }
                break;
        }
    }

    @Override
    @OnClick({R.id.more, R.id.catch_order, R.id.start_deal, R.id.ask_help, R.id.forward_work, R.id.repair_phone, R.id.record_request, R.id.phone, R.id.add_record})
    public void onClick(View v) {
        // Every sub-screen started below gets these extras; "repair_order" is left out when there
        // are no arguments and is 0 when the key is missing.
        Intent intent = new Intent();
        if (mBundle != null) {
            intent.putExtra("repair_order", mBundle.getInt("repair_order"));
        }
        intent.putExtra("order_id", order_id);
        intent.putExtra("repair_sub", repair_sub);
        switch (v.getId()) {
            case R.id.add_record://添加处理记录
                // With no record yet this opens the record form; otherwise it posts an event for a
                // subscriber to show the existing record. This branch requires mBodyBean to be
                // set.
                if (mBodyBean.is_noted == 0) {
                    intent.putExtra("operation", Constant.STREET_RECORD);
                    intent.putExtra("status", 0);
                    intent.setClass(mContext, DealSubMitActivity.class);
                    // All sub-screens use request code 0, so onActivityResult treats any of them
                    // returning RESULT_OK the same way.
                    startActivityForResult(intent, 0);
                } else {
                    add_record.setText("查看记录");
                    EventBus.getDefault().post(new JSJEvent("viewpager_detail_record"));
                }
                break;
            case R.id.ask_help://申请协助
                intent.putExtra("operation", Constant.REQUEST_ASKHELP);
                intent.setClass(mContext, DealSubMitActivity.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.record_request://查看评价
                // Once the order is handled (state 3) the evaluation page is shown through the
                // host; in other states a sub-screen opens for a problem report.
                if (repair_sub == Constant.REPAIRMAN_FINISH) {
                    EventBus.getDefault().post(new JSJEvent("viewpager_detail_evaluate"));
                } else {
                    intent.putExtra("operation", Constant.REQUEST_RECORD);
                    intent.setClass(mContext, DealSubMitActivity.class);
                    startActivityForResult(intent, 0);
                }
                break;
            case R.id.phone://业主电话
                // Both phone cases do nothing when the bean or its contact block is null.
                if (mBodyBean != null) {
                    RepairDetailBeanNew.AddrInfo addrInfoBean = mBodyBean.addr_info;
                    if (addrInfoBean != null) {
                        Utils.callPhone(mContext, addrInfoBean.phone);
                    }
                }
                break;
            case R.id.repair_phone://工人电话
                if (mBodyBean != null) {
                    RepairDetailBeanNew.RepairUser repairUserBean = mBodyBean.repair_user;
                    if (repairUserBean != null) {
                        Utils.callPhone(mContext, repairUserBean.phone);
                    }
                }
                break;
            case R.id.more:
                if (mBodyBean != null) {
                    Intent intent1 = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("order_no", mBodyBean.order_no);
                    bundle.putString("status_desc", mBodyBean.status_desc);
                    // The list put into the bundle holds one element, the whole trace list, rather
                    // than the separate trace entries; nothing opens when trace_list is null.
                    if (mBodyBean.trace_list != null) {
                        List<RepairDetailBeanNew.TraceBean> traceListBeen = mBodyBean.trace_list;
                        ArrayList list = new ArrayList<>();
                        list.add(traceListBeen);
                        bundle.putParcelableArrayList("list",list);
                        intent1.putExtra("bundle", bundle);
                        intent1.setClass(mContext,RepairStatusDetailActivity.class);
                        startActivity(intent1);
                    }
                }
                break;
            case R.id.start_deal://开始或完成处理
                // Starting work is a presenter request answered in setData, while finishing opens
                // a separate screen for result; in any other state the click does nothing.
                if (repair_sub == Constant.REPAIRMAN_WAIT_DEAL) {//去进行
                    mRepairPresenter.executeDeal("https://api.school.example/corbie/cuckoo/wapp/order/start", order_id);
                } else if (repair_sub == Constant.REPAIRMAN_PROGRESS) {//去完成
                    intent.putExtra("operation", Constant.REQUEST_HANDANDBINDMETIRIRAL);
                    intent.setClass(mContext, HandleFinishBindActivity.class);
                    startActivityForResult(intent, 0);
                }
                break;
            case R.id.forward_work://转单
                intent.putExtra("operation", Constant.REPAIR_COLLEAGUE);
                intent.putExtra("gid", mGroupId);
                intent.setClass(mContext, DealSubMitActivity.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.catch_order://抢单
                // On success setData sees repair_sub 0, so it posts the grab event and closes the
                // host activity.
                mRepairPresenter.catchOrder("https://api.school.example/corbie/cuckoo/wapp/order/catch", order_id);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this reset, every view field is null, so any later callback that touches a view
        // field sees null.
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Callback from the trace list adapter; both trace buttons fall through to the same code,
     * which opens the status screen with the whole trace list.
     */
    @Override
    public void click(View v, final int position) {
        switch (v.getId()) {
            case R.id.detail_trace_btn_1:  // 查看更多,进入维修状态页面
            case R.id.detail_trace_btn_2:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                if (mBodyBean != null && mBodyBean.trace_list != null) {
                    // The cast needs trace_list to be an ArrayList at run time, and get(position)
                    // needs position to be inside the list, or it throws.
                    ArrayList<RepairDetailBeanNew.TraceBean> traceListBean = (ArrayList<RepairDetailBeanNew.TraceBean>) mBodyBean.trace_list;
                    if (traceListBean.get(position) != null) {
                        RepairDetailBeanNew.TraceBean reasonInfoBean = mBodyBean.trace_list.get(position);
                        if (reasonInfoBean != null) {
                            intent.setClass(mContext, RepairStatusActivity.class);
                            intent.putExtra("trace_list", traceListBean);
                            startActivity(intent);
                        } else {
                            MyToast.makeText(mContext, "暂无数据").show();
                        }
                    }
                }
                break;
            case R.id.phone_2:
                if (mBodyBean != null) {
                    List<RepairDetailBeanNew.TraceBean> trace_list = mBodyBean.trace_list;
                }
                break;
        }
    }

    @Override
    public void clickImage(View v, String str, int position, List<String> listImg) {

    }

    private void initData() {
        // The state is stored because onClick and setData read repair_sub later instead of the
        // bean.
        repair_sub = mBodyBean.state;
        initButtonShow(repair_sub);
        // The title joins the two item names with a dash, e.g. "A" and "B" give "A-B".
        mStreetTitle.setText(mBodyBean.item_one_name + "-" + mBodyBean.item_two_name);
        // A flag of 0 hides its badge; any other value shows it.
        mIsTrans.setVisibility(mBodyBean.is_trans == 0 ? View.GONE : View.VISIBLE);
        mIsProblem.setVisibility(mBodyBean.is_problem == 0 ? View.GONE : View.VISIBLE);
        mTvOrderId.setText(mBodyBean.order_no);
        mCreateTime.setText(Tools.getCreateTime(mBodyBean.create_time));
        mOrderStatus.setText(mBodyBean.status_desc);
        RepairDetailBeanNew.RepairUser repairUserBean = mBodyBean.repair_user;
        // A difficulty of 0 or less shows the no-rating text instead of stars; a difficulty of 3
        // shows the bar rated 3.
        if (mBodyBean.difficulty <= 0) {
            ratingBar_score.setVisibility(View.GONE);
            no_rating.setVisibility(View.VISIBLE);
        } else {
            ratingBar_score.setVisibility(View.VISIBLE);
            ratingBar_score.setRating(mBodyBean.difficulty);
            no_rating.setVisibility(View.GONE);
        }
        if (repairUserBean != null) {
            mRepairLayout.setVisibility(View.VISIBLE);
            mRepairMan.setText(repairUserBean.name);
            mRepairPhone.setText(mBodyBean.repair_user.phone);
        } else {
            mRepairLayout.setVisibility(View.GONE);
        }
        // Without an address block the phone view shows the call label and the name and address
        // are blanked. With one, the address is the two area names and the detail text joined with
        // no separator.
        if (mBodyBean.addr_info == null) {
            mPhone.setText("拨打电话");
            mAddress.setText("");
            mUsername.setText("");
        } else {
            mPhone.setText(mBodyBean.addr_info.phone);
            mAddress.setText(mBodyBean.addr_info.area_one_name + mBodyBean.addr_info.area_two_name + mBodyBean.addr_info.desc);
            mUsername.setText(mBodyBean.addr_info.name);
        }
        // isEmpty covers both null and "", so either one hides the description.
        if (TextUtils.isEmpty(mBodyBean.desc)) {
            mDesc.setVisibility(View.GONE);
        } else {
            mDesc.setVisibility(View.VISIBLE);
            mDesc.setText(mBodyBean.desc);
        }
        if (mBodyBean.img_list == null || mBodyBean.img_list.size() == 0) {
            grid_recycleView.setVisibility(View.GONE);
        } else {
            grid_recycleView.setVisibility(View.VISIBLE);
            mImgAdapter.setData(mBodyBean.img_list);
            grid_recycleView.setAdapter(mImgAdapter);
        }
        // Unlike the images, the trace list is handed to its adapter on every load, even when it
        // is null or empty.
        mListAdapter.setData(mBodyBean.trace_list);
        mListAdapter.notifyDataSetChanged();
    }

    /**
     * Created and attached in onCreateView; protected so subclasses can reach it.
     */
    protected RepairPresenterImplNew2 mRepairPresenter;
    @Override
    public void showLoading() {
        // One dialog is kept per fragment and shown again on later requests.
        if (null == mHintDialog) {
            mHintDialog = createHintDialog();
        }
        mHintDialog.show();
    }

    @Override
    public void onFailed(String reason, int code) {
        // Closes the loading dialog and shows the given reason; nothing is finished, so the detail
        // stays open.
        mHintDialog.dismiss();
        MyToast.makeText(mContext, reason, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setData(HttpResult msg) {
        // The branch follows repair_sub as loaded, not the action taken. A wait-deal result posts
        // its event and closes the host only when fromMark is 1, an in-progress result posts
        // without closing, a grab result posts and always closes, and the finished state only
        // shows the message.
        mHintDialog.dismiss();
        MyToast.makeText(mContext, msg.getMsg(), Toast.LENGTH_SHORT).show();
        if (repair_sub == Constant.REPAIRMAN_WAIT_DEAL) {
            EventBus.getDefault().post(new JSJEvent("repair_man_wait_deal_change_data", mPosition));
            if (fromMark == 1) {
                getActivity().finish();
            }
        } else if (repair_sub == Constant.REPAIRMAN_PROGRESS) {
            EventBus.getDefault().post(new JSJEvent("repair_man_progress_change_data", mPosition));
        } else if (repair_sub == 0) {
            EventBus.getDefault().post(new JSJEvent("repair_man_catch_order_change_data", mPosition));
            getActivity().finish();
        }

    }

    public Dialog createHintDialog() {
        // Loading hint with an empty message; showLoading creates it lazily.
        return DialogUtil.createLoadingHint(mContext, "", true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with RESULT_OK closes the host activity, so a cancelled sub-screen
        // returns to this detail unchanged.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                getActivity().finish();
            }
        }
    }

    public interface OnShowSelectDialogListener {
        void showBottomDialog(List<TeamBean> mTodayBeanList);
    }
}
