/*
 * Shows a two-pane dialog for choosing materials and their quantities. The left list shows the
 * categories in data, and the right list shows the items of the selected category with increase
 * and decrease buttons. Counts are changed directly on the item objects held in data, and after
 * each change the whole list is passed back through SureButtonInterface.returnSelectedData. The
 * confirm button calls closeSelectPop and the add button calls gotoAddMetilas. Only the
 * constructor with arguments sets data; with the empty constructor data stays null and neither
 * list gets an adapter.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.adapter.HandleFinishMeteialCategoryAdapter;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.adapter.HandleFinishMeteialItemAdapter;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean.HandleFinishMeteialsBean;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class HandleFinishSelectMeteials extends DialogFragment implements AdapterView.OnItemClickListener, View.OnClickListener {
    @InjectView(R.id.add_metials)
    Button addMetials;
    @InjectView(R.id.btn_select_sure)
    Button btnSure;
    @InjectView(R.id.list_view_left)
    ListView leftListView;
    @InjectView(R.id.list_view_right)
    ListView rightListView;

    private Context context;
    private ArrayList<HandleFinishMeteialsBean> data = null;

    private HandleFinishMeteialCategoryAdapter cagetoryAdapter;
    private HandleFinishMeteialItemAdapter itemAdapter;
    /**
     * Category whose items fill the right list; it starts as the first entry of data, changes on
     * each left-list click, and is the category the count buttons act on.
     */
    private HandleFinishMeteialsBean current_Bean = null;

    private SureButtonInterface btn_return_back;
    private AddMetitailsInterface add_metials_back;

    public HandleFinishSelectMeteials() {
    }

    public HandleFinishSelectMeteials(Context context,ArrayList<HandleFinishMeteialsBean> data, SureButtonInterface btn_return_back,AddMetitailsInterface add_metials_back) {
        this.data=data;
        this.context=context;
        this.btn_return_back=btn_return_back;
        this.add_metials_back=add_metials_back;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating through a themed copy of the inflater gives the layout the AppCompat light
        // no-action-bar theme, whatever theme the host activity has.
        Context contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.Theme_AppCompat_Light_NoActionBar);
        LayoutInflater localInflater = inflater.cloneInContext(contextThemeWrapper);
        View view = localInflater.inflate(R.layout.handle_finish_select_meteials_flagement, container,false);
        if (view instanceof ViewGroup)
            AbViewUtil.scaleContentView(((ViewGroup) view));
        else
            AbViewUtil.scaleView(view);
        // The annotated fields are filled only by this call, so the listeners below must be set
        // after it.
        ButterKnife.inject(this, view);

        btnSure.setOnClickListener(this);
        addMetials.setOnClickListener(this);
        // With null or empty data both lists stay without adapters and no item-click listener is
        // set.
        if (data!=null&&!data.isEmpty()) {
            current_Bean = data.get(0);

            // The adapters live in fields and are built only once, so a view created again for the
            // same fragment reuses them.
            if (cagetoryAdapter==null)
            {
                cagetoryAdapter = new HandleFinishMeteialCategoryAdapter(context, 0, data);
            }
            leftListView.setAdapter(cagetoryAdapter);
            leftListView.setOnItemClickListener(this);

            if (itemAdapter==null)
            {
                itemAdapter = new HandleFinishMeteialItemAdapter(context, 0, current_Bean.goods_list, new HandleFinishMeteialItemAdapter.MyClickListener() {
                    @Override
                    public void myOnClick(int position, View v) {
                        // position comes from the clicked button's tag, which the item adapter
                        // sets in getView.
                        HandleFinishMeteialsBean.MeteialsItems item = current_Bean.goods_list.get(position);

                        if (v.getId() == R.id.btn_increase) {
                            // getCount is the stock, and the chosen count may rise only while
                            // below it: with stock 3, a count of 2 becomes 3, but a count of 3
                            // shows a toast and changes nothing.
                            if (item.getCurrent_count() >= item.getCount()) {
                                Toast.makeText(context, "库存不足", Toast.LENGTH_LONG).show();
                            }
                            else {
                                int count = item.getCurrent_count();
                                count++;
                                item.setCurrent_count(count);
                                itemAdapter.setData(current_Bean.goods_list);

                                // The whole category list is reported, not just this item, because
                                // the counts are stored inside data itself.
                                if (btn_return_back!=null)
                                    btn_return_back.returnSelectedData(data);
                            }
                        } else {
                            // Any button other than increase lowers the count, which stops at
                            // zero: 1 becomes 0, but at 0 nothing changes and nothing is reported.
                            if (item.getCurrent_count() > 0) {
                                int count = item.getCurrent_count();
                                count--;
                                item.setCurrent_count(count);
                                itemAdapter.setData(current_Bean.goods_list);

                                if (btn_return_back!=null)
                                    btn_return_back.returnSelectedData(data);
                            }
                        }

                    }
                });

            }

            // Rebinding is needed because current_Bean was just reset to the first category, while
            // a reused adapter may still show items from an earlier selection.
            itemAdapter.setData(current_Bean.goods_list);
            rightListView.setAdapter(itemAdapter);
            itemAdapter.notifyDataSetChanged();
        }


        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only clicks from the left list switch category.
        if (parent.getId()==R.id.list_view_left)
            if (data!=null&&!data.isEmpty())
            {
                // position indexes data directly, since the category adapter shows data in the
                // same order.
                current_Bean = data.get(position);
                itemAdapter.setData(current_Bean.goods_list);
            }
    }

    @Override
    public void onClick(View v) {
        // The two checks are independent, and a null callback makes its button do nothing.
        if (v.getId()==R.id.btn_select_sure && btn_return_back!=null )
            btn_return_back.closeSelectPop();

        if (v.getId()==R.id.add_metials && add_metials_back!=null )
             add_metials_back.gotoAddMetilas();
    }

    /**
     * Host callbacks: closeSelectPop for the confirm button, and returnSelectedData after each
     * count change, with the full category list.
     */
    public interface SureButtonInterface
    {
        public void closeSelectPop();
        public void returnSelectedData(ArrayList<HandleFinishMeteialsBean> data);
    }

    public interface AddMetitailsInterface
    {
        public void gotoAddMetilas();
    }
}
