/*
 * Drives a three-level picker over a TeamBean tree: top items, each with a canteen list, and each
 * canteen with a team list. Pages are ChoiceBaseFragment instances kept in one shared list, at
 * index 0 for the top level, 1 for canteens and 2 for teams, and every page reports clicks back
 * here through clickItem. A click records the chosen index and retitles the page. It then opens or
 * refreshes the next level, or, when the item has no children or is a team, reports the indices
 * and closes through the listener. setFragmentlist has to run before any page is created, because
 * each create method adds to that list.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.view.MultipleChoiceDialog.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.TeamBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.view.MultipleChoiceDialog.fragment.ChoiceBaseFragment;
import com.zalnemex.backstage.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class MultipleChoicePresenterImpl implements MultipleChoicePresenter,ChoiceBaseFragment.OnClickItemListener{
    private Context mContext;
    private List<TeamBean> mDatalist;
    private MultipleChoiceSelectlistener mListener;
    /**
     * Shared page list, also handed to the listener in notifyDataChange. It stays null until
     * setFragmentlist is called.
     */
    private ArrayList<ChoiceBaseFragment> fragmentList;
    private ChoiceBaseFragment campusFragment;
    private ChoiceBaseFragment canteenFragemnt;
    private ChoiceBaseFragment teamFragment;
    private ArrayList<String> initTitleList;
    /**
     * Chosen index per level, -1 meaning nothing chosen. clickItem compares against these to tell
     * a new choice from a repeated click.
     */
    private int selectCampus=-1;
    private int selectCanteen=-1;
    private int selectTeam=-1;
    public MultipleChoicePresenterImpl(Context context, List<TeamBean> dataList, MultipleChoiceSelectlistener listener){
        this.mContext=context;
        this.mDatalist=dataList;
        this.mListener=listener;
    }


    @Override
    public ChoiceBaseFragment createOnePage() {
        // Builds the top page with no item preselected.
        return this.createOnePage(-1);
    }
    public ChoiceBaseFragment createOnePage(int oneSelectPosition) {
        campusFragment=new ChoiceBaseFragment();
        campusFragment.setOnItemClickListener(this);
        Bundle bundle=new Bundle();
        bundle.putInt(ChoiceBaseFragment.SELECT_DATA_TAG,0);
        // The cast succeeds only when the list given to the constructor is an ArrayList at
        // runtime. The fragment reads it back from these arguments in onCreateView.
        bundle.putParcelableArrayList(ChoiceBaseFragment.CHOICE_DATA, (ArrayList<? extends Parcelable>) mDatalist);
        campusFragment.setArguments(bundle);
        campusFragment.setSelect(oneSelectPosition);
        // With a preselected index the page title becomes that item's name; otherwise no title is
        // set and the fragment uses its own fallback.
        if(oneSelectPosition!=-1&&campusFragment!=null&&mDatalist!=null&&mDatalist.get(oneSelectPosition)!=null){
            campusFragment.setTitle(mDatalist.get(oneSelectPosition).getName());
        }
        //清除数据
        if(fragmentList.size()>0){
            fragmentList.clear();
        }
        fragmentList.add(campusFragment);
        return campusFragment;
    }

    @Override
    public ChoiceBaseFragment createTwoPage(int selectPosition) {
       // Builds the canteen page for the chosen top item with no canteen preselected.
       return createTwoPage(selectPosition,-1);
    }
    public ChoiceBaseFragment createTwoPage(int oneSelectPosition, int twoSelectPosition) {
        canteenFragemnt=new ChoiceBaseFragment();
        Bundle bundle=new Bundle();
        bundle.putInt(ChoiceBaseFragment.SELECT_DATA_TAG,1);
        List<TeamBean> canteenList = null;
        if(mDatalist!=null&&mDatalist.get(oneSelectPosition)!=null&&mDatalist.get(oneSelectPosition).getCanteen_list()!=null){
            canteenList = mDatalist.get(oneSelectPosition).getCanteen_list();
        }
        // When the chosen top item has no canteen list, this returns null without touching the
        // page list.
        if(canteenList==null){
            return null;
        }
        bundle.putParcelableArrayList(ChoiceBaseFragment.CHOICE_DATA, (ArrayList<? extends Parcelable>) canteenList);
        canteenFragemnt.setArguments(bundle);
        canteenFragemnt.setSelect(twoSelectPosition);

        if(twoSelectPosition!=-1&&canteenFragemnt!=null&&mDatalist!=null&&mDatalist.get(oneSelectPosition)!=null&&mDatalist.get(oneSelectPosition).getCanteen_list()!=null
                &&mDatalist.get(oneSelectPosition).getCanteen_list().get(twoSelectPosition)!=null){
            canteenFragemnt.setTitle(mDatalist.get(oneSelectPosition).getCanteen_list().get(twoSelectPosition).getName());
        }
        canteenFragemnt.setOnItemClickListener(this);
        // Any existing second page is removed before the new canteen page is appended.
        if(fragmentList.size()>1){
            fragmentList.remove(1);
        }
        fragmentList.add(canteenFragemnt) ;
        return canteenFragemnt;
    }

    @Override
    public ChoiceBaseFragment createThreePage(int selectPosition, int oneSelectPosition) {
        return createThreePage(selectPosition,oneSelectPosition,-1);
    }
    /**
     * Builds the team page from the team list of the chosen canteen of the chosen top item,
     * preselecting the third index when it is not -1.
     */
    public ChoiceBaseFragment createThreePage(int oneSelectPosition, int twoSelectPosition, int threeSelectPosition) {
        teamFragment=new ChoiceBaseFragment();
        Bundle bundle=new Bundle();
        bundle.putInt(ChoiceBaseFragment.SELECT_DATA_TAG,2);
        List<TeamBean> subList = null;
        if(mDatalist!=null&&mDatalist.get(oneSelectPosition)!=null&&mDatalist.get(oneSelectPosition).getCanteen_list()!=null&&mDatalist.get(oneSelectPosition).getCanteen_list().get(twoSelectPosition)!=null
                &&mDatalist.get(oneSelectPosition).getCanteen_list().get(twoSelectPosition).getTeam_list()!=null){
            subList = mDatalist.get(oneSelectPosition).getCanteen_list().get(twoSelectPosition).getTeam_list();
        }
        if(subList==null){
            return null;
        }
        bundle.putParcelableArrayList(ChoiceBaseFragment.CHOICE_DATA, (ArrayList<? extends Parcelable>) subList);
        teamFragment.setArguments(bundle);
        teamFragment.setSelect(threeSelectPosition);
        if(threeSelectPosition!=-1&&mDatalist.get(oneSelectPosition).getCanteen_list().get(twoSelectPosition).getTeam_list().get(threeSelectPosition)!=null){
            teamFragment.setTitle(mDatalist.get(oneSelectPosition).getCanteen_list().get(twoSelectPosition).getTeam_list().get(threeSelectPosition).getName());
        }
        teamFragment.setOnItemClickListener(this);
        // clickItem calls this only while fewer than three pages exist and the canteen page is
        // already present, so on that path the team page lands at index 2.
        fragmentList.add(teamFragment) ;
        return teamFragment;
    }
    /**
     * Resets a page that stays in the list: its selection is cleared, its title becomes the
     * matching initial title or "请选择", and its items are emptied.
     */
    private void initFragemnt(int tag){
        if(fragmentList.size()>tag){
            fragmentList.get(tag).setSelect(-1);
            fragmentList.get(tag).setTitle(initTitleList!=null&&initTitleList.size()>tag?initTitleList.get(tag):"请选择");
            fragmentList.get(tag).clearData();
        }
    }
    /**
     * Restores an earlier choice by building pages in order, each only when every level above it
     * has an index. For example, (1, 0, -1) gives a top page titled with item 1 and a canteen page
     * over item 1's canteens with index 0 selected, but no team page. The indices are stored so
     * later clicks compare against them.
     */
    @Override
    public List<ChoiceBaseFragment> createAllPage(int selectPosition, int oneSelectPosition, int twoSelectPosition) {
        this.selectCampus=selectPosition;
        this.selectCanteen=oneSelectPosition;
        this.selectTeam=twoSelectPosition;
            if(selectCampus!=-1){
                this.createOnePage(selectPosition);
            }
            if(selectCampus!=-1&&selectCanteen!=-1) {
                this.createTwoPage(selectPosition, oneSelectPosition);
            }
            if(selectCampus!=-1&&selectCanteen!=-1&&selectTeam!=-1){
                this.createThreePage(selectPosition, oneSelectPosition, twoSelectPosition);
            }

        return getDragmentList();
    }

    @Override
    public void setFragmentlist(ArrayList<ChoiceBaseFragment> fragmentList) {
        // A null argument is replaced by an empty list so the create methods can always add to it.
        this.fragmentList = fragmentList==null?new ArrayList<ChoiceBaseFragment>():fragmentList;
    }

    @Override
    public ArrayList<ChoiceBaseFragment> getDragmentList() {
        return fragmentList;
    }

    @Override
    public void setTitle(ArrayList<String> initTitleList) {
        this.initTitleList=initTitleList;
    }


    /**
     * Handles a click from the page at level tag. Each branch either ends with notifyDataChange
     * naming the page to show, or closes and breaks out, which skips that notification.
     */
    @Override
    public void clickItem(int position, int tag) {
        switch (tag) {
            case 0:
                // A new top choice; a repeated click on the same item only rechecks whether it has
                // canteens.
                if(position!=selectCampus){
                    selectCampus = position;
                    fragmentList.get(tag).setSelect(selectCampus);
                    fragmentList.get(tag).setTitle(mDatalist.get(position).getName());
                    LogUtil.e("selectCampus="+selectCampus);
                    // An item with no canteens is a finished choice, reported as (campus, -1, -1).
                    if(mDatalist.get(selectCampus).getCanteen_list()==null||mDatalist.get(selectCampus).getCanteen_list().size()<=0){
                        if(mListener!=null){
                            mListener.multipleChoiceSelect(selectCampus,-1,-1);
                            mListener.close();
                        }
                        break;
                    }
                    // When only the top page exists, the canteen page is built; otherwise the
                    // existing one is refilled and reset.
                    if(fragmentList.size()<2){
                        createTwoPage(selectCampus);
                    }else{
                        selectCanteen = -1;
                        fragmentList.get(tag+1).setSelect(selectCanteen);
                        fragmentList.get(tag+1).updateData(mDatalist.get(selectCampus).getCanteen_list());
                        // selectCanteen was just set to -1, so the title is always "" here and the
                        // fragment shows its fallback title.
                        fragmentList.get(tag+1).setTitle(selectCanteen==-1?"":mDatalist.get(selectCampus).getCanteen_list().get(position).getName());
                        if(fragmentList.size()>2){
                            // A team page left from the earlier top choice no longer matches, so
                            // it is cleared but kept in the list.
                            initFragemnt(2);
                        }
                    }
                }else{
                    if(mDatalist.get(selectCampus).getCanteen_list()==null||mDatalist.get(selectCampus).getCanteen_list().size()<=0){
                        if(mListener!=null){
                            mListener.multipleChoiceSelect(selectCampus,-1,-1);
                            mListener.close();
                        }
                        break;
                    }
                }
                // Asks the listener to show the next page, index 1 after a top-level click.
                mListener.notifyDataChange(fragmentList,tag+1);
                return;
            case 1:
                // Same pattern one level down: a new canteen choice retitles this page and opens
                // or refreshes the team page.
                if(selectCanteen!= position){
                    selectCanteen = position;
                    fragmentList.get(tag).setSelect(selectCanteen);
                    fragmentList.get(tag).setTitle(selectCampus!=-1&&selectCanteen==-1?"":mDatalist.get(selectCampus).getCanteen_list().get(selectCanteen).getName());
                    // A canteen without teams ends the choice as (campus, canteen, -1).
                    if(mDatalist.get(selectCampus).getCanteen_list().get(selectCanteen).getTeam_list()==null||mDatalist.get(selectCampus).getCanteen_list().get(selectCanteen).getTeam_list().size()<=0){
                        if(mListener!=null){
                            mListener.multipleChoiceSelect(selectCampus,selectCanteen,-1);
                            mListener.close();
                        }
                        break;
                    }
                    if(fragmentList.size()<3){
                        createThreePage(selectCampus,selectCanteen);
                    }else {
                        selectTeam = -1;
                        fragmentList.get(tag+1).setSelect(selectTeam);
                        // The team list comes from the canteen at the clicked position, which
                        // equals selectCanteen at this point.
                        fragmentList.get(tag+1).updateData(mDatalist.get(selectCampus).getCanteen_list().get(position).getTeam_list());
                        fragmentList.get(tag+1).setTitle(selectTeam==-1?"":mDatalist.get(selectCampus).getCanteen_list().get(position).getTeam_list().get(selectTeam).getName());
                    }
                }else{
                    if(mDatalist.get(selectCampus).getCanteen_list().get(selectCanteen).getTeam_list()==null||mDatalist.get(selectCampus).getCanteen_list().get(selectCanteen).getTeam_list().size()<=0){
                        if(mListener!=null){
                            mListener.multipleChoiceSelect(selectCampus,selectCanteen,-1);
                            mListener.close();
                        }
                        break;
                    }
                }
                mListener.notifyDataChange(fragmentList,tag+1);
                return;
            case 2:
                // A team click completes the choice only while a canteen is chosen. The listener
                // then receives all three indices, closes, and is told page 2.
                if(selectCanteen!=-1){
                    selectTeam = position;
                    fragmentList.get(tag).setSelect(selectTeam);
                    fragmentList.get(tag).setTitle(selectTeam==-1?"":mDatalist.get(selectCampus).getCanteen_list().get(selectCanteen).getTeam_list().get(selectTeam).getName());
                    if(mListener!=null){
                        mListener.multipleChoiceSelect(selectCampus,selectCanteen,selectTeam);
                        mListener.close();
                    }
                    mListener.notifyDataChange(fragmentList,tag);
                    return;
                }
                // Without a chosen canteen, the listener is pointed back to page 1.
                mListener.notifyDataChange(fragmentList,tag-1);
                return;
            default:
                break;

        }

    }
    /**
     * Callbacks to the dialog: the final indices, a request to close, and the page list with the
     * index of the page to show.
     */
    public interface MultipleChoiceSelectlistener{
        void close();
        void multipleChoiceSelect(int selectCampus,int selectCanteen,int selectTeam);
        void notifyDataChange(ArrayList<ChoiceBaseFragment> fragmentList, int currentId);
    }
}
