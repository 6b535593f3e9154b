/*
 * Binds UpdateNameActivity's view fields by id and sends clicks on the header back icon and the
 * confirm button to its onClick; reset clears those fields again.
 */
package com.zalnemex.backstage.module.mine.fragment.person.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class UpdateNameActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UpdateNameActivity target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the layout, naming the field and method
    // from this text, so the content view must be set before inject runs.
    view = finder.findRequiredView(source, R.id.header_left_iv, "field 'mHeaderLeftIv' and method 'onClick'");
    target.mHeaderLeftIv = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    target.mNameInfo = (EditText) finder.findRequiredView(source, R.id.name_info, "field 'mNameInfo'");
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onClick'");
    target.mBtnSure = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(UpdateNameActivity target) {
    target.mHeaderLeftIv = null;
    target.mNameInfo = null;
    target.mBtnSure = null;
  }
}
