/*
 * Shows one supervise post, identified by the voice_id and gid Intent extras, with its replies in
 * a paged list below it. onCreate builds the list with the post header as its first row, then asks
 * the presenter for the post detail and for reply page 1. The presenter answers through the
 * SuperviseDetailView callbacks, which fill the header and append pages; an endless scroll
 * listener and the footer state control when the next page is requested. A header menu toggles the
 * public state or opens a transfer screen. Replies and transfers made on other screens come back
 * through onActivityResult and are reported to the caller through setResult.
 */
package com.zalnemex.backstage.module.home.supervise.detail;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.drasavia.lib.utils.ImageLoader;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.DealSubMitActivity;
import com.zalnemex.backstage.module.home.supervise.detail.adapter.SuperviseDetailCommentAdapter;
import com.zalnemex.backstage.module.home.supervise.detail.adapter.SuperviseDetailPhotoGridAdapter;
import com.zalnemex.backstage.module.home.supervise.detail.bean.SuperviseCommentBean;
import com.zalnemex.backstage.module.home.supervise.detail.bean.SuperviseCommentsBean;
import com.zalnemex.backstage.module.home.supervise.detail.bean.SuperviseDetailBean;
import com.zalnemex.backstage.module.home.supervise.detail.presenter.SuperviseDetailPresenter;
import com.zalnemex.backstage.module.home.supervise.detail.presenter.SuperviseDetailPresenterImpl;
import com.zalnemex.backstage.module.home.supervise.detail.view.SuperviseDetailView;
import com.zalnemex.backstage.module.home.supervise.reply.bean.SuperviseLatestNoteInfo;
import com.zalnemex.backstage.module.mycourier.utils.DialogUtil;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.Tools;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.MyRecycleView;
import com.zalnemex.backstage.view_tools.myRecycle.EndlessRecyclerOnScrollListener;
import com.zalnemex.backstage.view_tools.myRecycle.HeaderAndFooterRecyclerViewAdapter;
import com.zalnemex.backstage.view_tools.myRecycle.LoadingFooter;
import com.zalnemex.backstage.view_tools.myRecycle.RecyclerViewStateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 督查详情界面
 */
public class SuperviseDetailActivityNew extends BaseFragmentActivity implements SuperviseDetailView, View.OnClickListener {

    private AloadingView mAlvLoad;

    //适配器
    private SuperviseDetailPhotoGridAdapter mPhotoGridAdapter;
    private SuperviseDetailCommentAdapter mDetailListAdapter;

    /**
     * Shared with the comment adapter through setData, so adds and removes here reach the list
     * once notifyDataSetChanged runs.
     */
    private List<SuperviseCommentBean> mCommentBeans = new ArrayList<>();

    //传递过来的参数 voice_id, gid
    private int mVoiceId, mGroupId, mState;
    /**
     * mCommentCount is the server's total for paging; mReplyCount is the counter shown in
     * mTvComment, seeded from the detail and then changed locally on reply and delete.
     */
    private int mCommentCount, mReplyCount;
    /**
     * True until the first reply page arrives; showLoading uses it so that only the initial load
     * shows the full-screen loading view.
     */
    private boolean isOne;
    private boolean isOneDetails;//一进来详情公开状态还没有改变，请求详情的时候还不知道服务端什么时候改变了公开状态。
    //presenter
    private SuperviseDetailPresenter mPresenter;
    private HeaderAndFooterRecyclerViewAdapter mHFAdapter;

    //widget
    private RecyclerView mRvList;
    private View mHeaderContent;
    //控件的初始化
    @InjectView(R.id.iv_user_photo)
    ImageView mIvUserPhoto;
    @InjectView(R.id.tv_username)
    TextView mTvUsername;
    @InjectView(R.id.tv_role)
    TextView mTvRole;
    @InjectView(R.id.tv_service_project)
    TextView mTvServiceProject;
    @InjectView(R.id.tv_title)
    TextView mTvTitle;
    @InjectView(R.id.tv_content)
    TextView mTvContent;
    @InjectView(R.id.rv_photos)
    MyRecycleView mRvPhotos;
    @InjectView(R.id.tv_date)
    TextView mTvDate;
    @InjectView(R.id.tv_read)
    TextView mTvRead;
    @InjectView(R.id.tv_comment)
    TextView mTvComment;
    private Button mBtnSend;

    //当前页面
    private int mPage = 1;
    //当前页面长度
    private int mPasize = 10;
    /**
     * Null until onDetailContentSucceed runs; showMoreMenu returns early while it is null.
     */
    private SuperviseDetailBean mDetailBean;
    /**
     * Sent back to the caller as "comment_status" when the back button closes the screen.
     */
    private boolean isCommentSucceed;
    /**
     * Index of the reply confirmed for deletion, kept until onDeleteCommentSucceed removes that
     * entry from mCommentBeans.
     */
    private int mDelectPosition;
    /**
     * Read when the public-state request is sent, so it holds whichever address showPublicDialog
     * chose last.
     */
    String publicUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extras are read before initView because initView uses mState for the more icon and
        // for the comment adapter.
        mVoiceId = getIntent().getIntExtra("voice_id", 0);
        mGroupId = getIntent().getIntExtra("gid", 0);
        mState=getIntent().getIntExtra("state",0);
        initView();
        // The view is attached before either request is made, so the callbacks have a target when
        // they arrive.
        mPresenter = new SuperviseDetailPresenterImpl(mContext);
        mPresenter.attachView(this);
        isOne = true;
        isOneDetails=true;
        // Detail and reply page 1 are requested together; they may complete in either order.
        mPresenter.getSuperviseDetailContent(mVoiceId, mGroupId);
        mPresenter.getSuperviseDetailCommentList(mVoiceId, mGroupId, mPage, mPasize);
    }

    //初始化
    private void initView() {

        setRootView(R.layout.fragment_content);

        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        mAlvLoad = (AloadingView) findViewById(R.id.alv_load);
        mBtnSend = (Button) findViewById(R.id.btn_send);
        HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.title_activity_supervise_detail_title);
        HeaderHelper.initMenu(this, R.id.header_left_iv,
                R.drawable.common_back_selector);
        // Only state 2 gets the more icon, but the click listener below is attached in every
        // state.
        if (mState == 2) {
            HeaderHelper.initMenu(this, R.id.header_right_iv, R.mipmap.icon_more_2x);
        }
        findViewById(R.id.header_right_iv).setOnClickListener(this);
        findViewById(R.id.header_left_iv).setOnClickListener(this);
        mBtnSend.setOnClickListener(this);

        initRecyclerViewView();
    }


    /**
     * 初始化数据列表
     */
    public void initRecyclerViewView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRvList.setLayoutManager(linearLayoutManager);


        // The adapter receives mState.
        mDetailListAdapter = new SuperviseDetailCommentAdapter(mState);

        //封装布局重置header和footer初始化
        mHFAdapter = new HeaderAndFooterRecyclerViewAdapter(mDetailListAdapter);

        //绑定适配器
        mRvList.setAdapter(mHFAdapter);


        //删除回复接口回调
        mDetailListAdapter.setOnCommentItemClickListener(new SuperviseDetailCommentAdapter.OnCommentItemClickListener() {
            @Override
            public void onDeleteBtnClicked(SuperviseDetailCommentAdapter.VH viewHolder, int position) {
                showDeleteCommentDialog(position);
            }
        });
        // The adapter gets the same list object the callbacks later modify.
        mDetailListAdapter.setData(mCommentBeans);
        mDetailListAdapter.notifyDataSetChanged();

        //reCreate header
        initHeaderView();
        // The header must be inflated and bound before it is added here and before any detail
        // callback writes to its views.
        mHFAdapter.addHeaderView(mHeaderContent);

        //加载更多设置
        mRvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(true, true) {
            @Override
            public void onLoadNextPage(View view) {
                // Called by the scroll listener; loadingMore decides from the footer state whether
                // a request is actually sent.
                loadingMore();
            }
        });
    }

    //reCreate header
    private void initHeaderView() {
        // Inflated without a parent, then scaled, then bound, so the @InjectView fields point into
        // this header view rather than into the activity's root layout.
        mHeaderContent = View.inflate(this, R.layout.item_supervise_detail_content, null);
        AbViewUtil.scaleContentView((ViewGroup) mHeaderContent);
        ButterKnife.inject(this, mHeaderContent);
    }

    /**
     * 显示删除回复对话框
     *
     * @param position
     */
    private void showDeleteCommentDialog(final int position) {

        // The position is stored only when the user confirms; cancelling leaves mDelectPosition
        // and the list unchanged.
        DialogUtil.jlbDialog(mContext, "提示", "确定删除该回复吗?", "放弃", null, "确定", new DialogUtil.JlbDialogButtonListener() {
            @Override
            public void click() {
                mDelectPosition = position;
                // Sends the id of the reply at that position together with the post id; the row is
                // removed only after the presenter reports success.
                mPresenter.deleteComment("https://api.campus-service.example/corbie/sparrow/mapp/reply/delete", mCommentBeans.get(position).id, mVoiceId);
            }
        }).show();
    }

    /**
     * 加载更多
     */
    private void loadingMore() {

        // Only the Normal state starts a request. While Loading, the state is set again without a
        // new request, and TheEnd or NetWorkError do nothing here. For example, after page 1
        // arrives mPage is 2 and the footer is Normal, so scrolling to the bottom requests page 2
        // once.
        LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(mRvList);

        LogUtil.e("onLoadNextPage : " + state);

        if (state == LoadingFooter.State.Normal) {
            RecyclerViewStateUtils.setFooterViewState(this, mRvList, mPage, LoadingFooter.State.Loading, null);
            mPresenter.getSuperviseDetailCommentList(mVoiceId, mGroupId, mPage, mPasize);
        }
        if (state == LoadingFooter.State.Loading) {
            RecyclerViewStateUtils.setFooterViewState(this, mRvList, mPage, LoadingFooter.State.Loading, null);
        }
    }


    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.header_right_iv:
                showMoreMenu();
                break;
            case R.id.header_left_iv:
                // Result code 1 tells the caller whether any reply succeeded while this screen was
                // open.
                setResult(1, new Intent().putExtra("comment_status", isCommentSucceed));
                finish();
                break;
            case R.id.btn_send:
                // Request code 1 matches the reply branch in onActivityResult.
                intent = new Intent(this, SuperviseDetailCommentActivity.class);
                intent.putExtra("voice_id",mVoiceId);
                startActivityForResult(intent,1);
                break;
        }
    }

    /**
     *更多
     */
    private void showMoreMenu() {
        if (mDetailBean == null) {
            return;
        }
        String msg;
        // pub_state 1 picks the first label and any other value the second; the label becomes the
        // first menu button's text.
        if (mDetailBean.pub_state == 1) {
            publicUrl = "https://api.campus-service.example/corbie/sparrow/mapp/voice/unpublic";
            msg = "公开";
        } else {
            publicUrl = "https://api.campus-service.example/corbie/sparrow/mapp/voice/public";
            msg = "不公开";
        }
        String transferMsg=null;
        // A null transfer label is passed unless is_transable is 1.
        if (mDetailBean.is_transable==1) {
            transferMsg = "转交其他部门";
        }

        DialogUtil.jlbDialog(this, msg + "此帖", transferMsg, new DialogUtil.JlbDialogButtonListener() {
            @Override
            public void click() {
                showPublicDialog();
            }
        }, new DialogUtil.JlbDialogButtonListener() {
            @Override
            public void click() {
                Intent intent = new Intent();
                // The extras tell DealSubMitActivity which screen called it and which operation to
                // perform; request code 0 matches the transfer branch in onActivityResult.
                intent.putExtra("repair_sub", Constant.SUPERVISE_DETAILS);
                intent.putExtra("operation", Constant.SUPERVISE_STREET_FORWARD);
                intent.putExtra("gid",mGroupId);
                intent.putExtra("voice_id",mVoiceId);
                intent.setClass(SuperviseDetailActivityNew.this,DealSubMitActivity.class);
                startActivityForResult(intent,0);
            }
        }).show();

    }

    /**
     * 弹窗设置
     */
    private void showPublicDialog() {
        // Reads pub_state again and sets publicUrl here, so the request sent on confirm uses this
        // choice, not the one made in showMoreMenu.
        String msg;
        if (mDetailBean.pub_state == 1) {
            publicUrl = "https://api.campus-service.example/corbie/sparrow/mapp/voice/public";
            msg = "公开";
        } else {
            publicUrl = "https://api.campus-service.example/corbie/sparrow/mapp/voice/unpublic";
            msg = "不公开";
        }
        DialogUtil.jlbDialog(this, "提示", "确定将帖子设置为" + msg + "吗?", "放弃", null, "确定", new DialogUtil.JlbDialogButtonListener() {
            @Override
            public void click() {
                mPresenter.dealPublicComment(publicUrl, mVoiceId);
            }
        }).show();
    }
    private void showTransDialog(){
        // Builds the text from the source and target organisation names with a fixed joiner. The
        // reason and update time from latest_note_info are passed separately.
        SuperviseLatestNoteInfo info=mDetailBean.latest_note_info;
        String trans=info.org_name+"转交至"+info.to_org_name;
        // The button listener is empty, so the dialog's button performs no extra work.
        DialogUtil.createTransDialog(this, info.update_time, trans, info.reason, new DialogUtil.JlbDialogButtonListener() {
            @Override
            public void click() {

            }
        });
    }
    @Override
    public void onDetailContentSucceed(final SuperviseDetailBean detailBean) {

        // Posts the updates to the UI thread, or runs them at once if already on it, because the
        // views may only be touched there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAlvLoad.showContent();
                // Resets the footer to Normal so the first page scroll can load more.
                RecyclerViewStateUtils.setFooterViewState(SuperviseDetailActivityNew.this, mRvList, 1, LoadingFooter.State.Normal, null);


                mDetailBean = detailBean;
                mReplyCount=mDetailBean.reply_count;
                mTvUsername.setText(mDetailBean.uinfo.phone);
                mTvRole.setText("楼主");
                mTvServiceProject.setText(mDetailBean.item_desc + " " + mDetailBean.uinfo.phone);

                //用户头像
                if (TextUtils.isEmpty(mDetailBean.uinfo.avatar)) {
                    mIvUserPhoto.setImageResource(R.drawable.default_user);
                } else {
                    ImageLoader.displayRounded(mContext, "", R.drawable.img_default, R.drawable.default_user, mDetailBean.uinfo.avatar, mIvUserPhoto, Integer.MAX_VALUE);
                }
                mTvRead.setText(String.valueOf(mDetailBean.read_count));
                mTvComment.setText(String.valueOf(mDetailBean.reply_count));
                mTvContent.setText(mDetailBean.desc);
                // An empty img_list hides the photo grid. Otherwise a new three-column grid
                // adapter is built on every detail load, including the reload after a public-state
                // change.
                if (mDetailBean.img_list.size() == 0) {
                    mRvPhotos.setVisibility(View.GONE);
                } else {
                    mRvPhotos.setVisibility(View.VISIBLE);
                    mRvPhotos.setLayoutManager(new GridLayoutManager(mContext, 3));
                    mPhotoGridAdapter = new SuperviseDetailPhotoGridAdapter(mContext, mDetailBean);
                    mRvPhotos.setAdapter(mPhotoGridAdapter);
                }
                mTvDate.setText(mDetailBean.create_time);

                // The title is rebuilt on every detail load, so icons follow the latest tag,
                // transfer and public values.
                dealText2Imag();
                if (isOneDetails){//首次加载详情时才提示转交信息
                    if (mDetailBean.is_trans == 1) {
                        showTransDialog();
                    }
                }
            }
        });
    }

    /**
     * Builds the title as up to three inline icons, in the order tag, transfer and public state,
     * followed by the title text. For example, tag_id 2, is_trans 1 and pub_state 0 give the
     * suggestion icon, the transfer icon and then the title. A tag_id outside 1–4 adds no tag
     * icon.
     */
    private void dealText2Imag() {
//        1 - "咨询",
//        2 - "建议",
//        3 - "赞扬",
//        4 - "吐槽"
        Drawable drawable = null;
        switch (mDetailBean.tag_id) {
            case 1:
                drawable = getResources().getDrawable(R.drawable.iv_tag_consulting);
                break;
            case 2:
                drawable = getResources().getDrawable(R.drawable.iv_tag_suggestion);
                break;
            case 3:
                drawable = getResources().getDrawable(R.drawable.iv_tag_zan);
                break;
            case 4:
                drawable = getResources().getDrawable(R.drawable.iv_tag_tucao);
                break;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        //标签图标
        if (drawable != null) {
            // Gives the drawable its intrinsic size before wrapping; without bounds it would take
            // no space in the text.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            builder.append(Tools.spannableStringBuilder(drawable));
        }
        if (mDetailBean.is_trans == 1) {
            drawable = getResources().getDrawable(R.drawable.lylst_supervise_title_note_transfer);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            builder.append(Tools.spannableStringBuilder(drawable));
        }

        if (mDetailBean.pub_state==1){
            drawable = getResources().getDrawable(R.drawable.iv_secret);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            builder.append(Tools.spannableStringBuilder(drawable));
        }

        builder.append(mDetailBean.title);

        mTvTitle.setText(builder);
    }


    @Override
    public void onDetailContentFailed(String msg, int code) {
        MyToast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDetailCommentListSucceed(final SuperviseCommentsBean data) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The view has now received a page, so later showLoading calls no longer show the
                // full-screen loader.
                isOne = false;
                mAlvLoad.showContent();
                // The server total is refreshed with every page and drives the end-of-list check
                // below.
                mCommentCount = data.count;
                // An empty page marks the end of the list.
                if (data.list.size() == 0) {
                    if (isOne) {
                        mAlvLoad.showEmpty();
                    } else {
                        RecyclerViewStateUtils.setFooterViewState(SuperviseDetailActivityNew.this, mRvList, mPage, LoadingFooter.State.TheEnd, null);
                    }
                } else {
                    // Page 1 replaces the list, so a refresh after a new reply does not duplicate
                    // earlier entries.
                    if (mPage == 1) {
                        mCommentBeans.clear();
                    }
                    mCommentBeans.addAll(data.list);
                    mDetailListAdapter.setData(mCommentBeans);
                    mDetailListAdapter.notifyDataSetChanged();
                    if (!isOne) {
                        RecyclerViewStateUtils.setFooterViewState(SuperviseDetailActivityNew.this, mRvList, mPage, LoadingFooter.State.Normal, null);
                    }
                    // Once the loaded count reaches the total, the footer stops paging. With a
                    // total of 23 and a page size of 10, page 3 brings the size to 23, 23 is at
                    // least 23, and the state becomes TheEnd.
                    if (mCommentBeans.size() >= mCommentCount) {
                        RecyclerViewStateUtils.setFooterViewState(SuperviseDetailActivityNew.this, mRvList, mPage, LoadingFooter.State.TheEnd, null);
                    }
                    // Advanced only when items arrived, so the next loadingMore asks for the
                    // following page.
                    mPage++;
                }
            }
        });
    }

    @Override
    public void onDetailCommentListFailed(String msg, int code) {
        // On failure the footer offers a retry. Retry resets the footer to Normal so loadingMore
        // will send a request again for the same mPage, which was not advanced.
        RecyclerViewStateUtils.setFooterViewState(SuperviseDetailActivityNew.this, mRvList, mPage, LoadingFooter.State.NetWorkError, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecyclerViewStateUtils.setFooterViewState(SuperviseDetailActivityNew.this, mRvList, mPage, LoadingFooter.State.Normal, null);
                loadingMore();
            }
        });
    }

    @Override
    public void onDealCommentSucceed(SuperviseCommentBean bean) {
        mAlvLoad.showContent();
        isCommentSucceed = true;
        MyToast.makeText(mContext, "回复成功", Toast.LENGTH_SHORT).show();
        // The new reply is appended locally only when every reply is already loaded; otherwise it
        // would sit out of order and is left for paging to fetch. Raising the total keeps the
        // TheEnd check consistent, so 8 of 8 becomes 9 of 9.
        if (mCommentCount == mCommentBeans.size()) {
            LogUtil.e("回复成功");
            mCommentCount++;
            mCommentBeans.add(bean);
            mDetailListAdapter.setData(mCommentBeans);
            mDetailListAdapter.notifyDataSetChanged();
        }

        // The displayed counter rises whether or not the reply was appended.
        mReplyCount++;
        mTvComment.setText(String.valueOf(mReplyCount));
    }

    @Override
    public void onDealCommentFailed(String msg, int code) {
        mAlvLoad.showContent();
        MyToast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onDeleteCommentSucceed(String msg) {
        MyToast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
        // Removes the entry at the index confirmed in showDeleteCommentDialog.
        mCommentBeans.remove(mDelectPosition);
        mDetailListAdapter.notifyDataSetChanged();
        mReplyCount--;
        mTvComment.setText(String.valueOf(mReplyCount));
    }

    @Override
    public void onDeleteCommentFailed(String msg, int code) {
        LogUtil.d("onDeleteCommentFailed");
        MyToast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPublicCommentSucceed(String msg) {
        MyToast.makeText(mContext, "成功", Toast.LENGTH_SHORT).show();
        // Cleared before the reload so the transfer dialog is not shown again when the refreshed
        // detail arrives.
        isOneDetails=false;
        // Reloads the detail so the header icons and menu labels reflect the new pub_state.
        mPresenter.getSuperviseDetailContent(mVoiceId, mGroupId);
    }

    @Override
    public void onPublicCommentFailed(String msg, int code) {
        MyToast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showLoading() {
        // Only the first load shows the full-screen loading view; later requests use the list
        // footer.
        if (isOne) {
            mAlvLoad.showLoading();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Success on the transfer screen is passed up to the caller and closes
        // this screen.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
        // A reply posted on SuperviseDetailCommentActivity refreshes the list from page 1; mPage
        // is reset so the success callback clears the list before adding the fresh page.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Marks the result for the caller even if this screen is later closed some other way.
            setResult(RESULT_OK);
            isCommentSucceed = true;
            mReplyCount++;
            mTvComment.setText(String.valueOf(mReplyCount));
            mPage = 1;
            mPresenter.getSuperviseDetailCommentList(mVoiceId, mGroupId, mPage, mPasize);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the header view fields bound in initHeaderView.
        ButterKnife.reset(this);
    }
}
