/*
 * Binds the dialog's four views into its fields and clears them again. inject finds each id in
 * source through the finder and casts it to the field's type, and reset nulls the same four fields
 * so the fragment does not keep views after teardown.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class HandleFinishSelectMeteials$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.HandleFinishSelectMeteials target, Object source) {
    View view;
    // The last argument names the field, and the finder uses it in its error message when the id
    // is absent from the layout.
    view = finder.findRequiredView(source, R.id.add_metials, "field 'addMetials'");
    target.addMetials = (Button) view;
    view = finder.findRequiredView(source, R.id.btn_select_sure, "field 'btnSure'");
    target.btnSure = (Button) view;
    view = finder.findRequiredView(source, R.id.list_view_left, "field 'leftListView'");
    target.leftListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.list_view_right, "field 'rightListView'");
    target.rightListView = (ListView) view;
  }

  public static void reset(com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.HandleFinishSelectMeteials target) {
    target.addMetials = null;
    target.btnSure = null;
    target.leftListView = null;
    target.rightListView = null;
  }
}
