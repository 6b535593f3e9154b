/*
 * Contract for building the pages of a three-level choice dialog, one page per level, each from
 * the indices already chosen on the levels above. It also gives access to the shared page list and
 * to the fallback titles used when a level is reset.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.view.MultipleChoiceDialog.presenter;

import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.view.MultipleChoiceDialog.fragment.ChoiceBaseFragment;

import java.util.ArrayList;
import java.util.List;

public interface MultipleChoicePresenter {
    ChoiceBaseFragment createOnePage();
    ChoiceBaseFragment createTwoPage(int selectPosition);
    ChoiceBaseFragment createThreePage(int selectPosition,int oneSelectPosition);
    List<ChoiceBaseFragment> createAllPage(int selectPosition,int oneSelectPosition,int twoSelectPosition);
    ArrayList<ChoiceBaseFragment> getDragmentList();
    void setFragmentlist(ArrayList<ChoiceBaseFragment> fragmentList);
    void setTitle(ArrayList<String> initTitleList);
}
