package com.zalnemex.backstage.module.home.search.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class SearchActivityNew$$ViewInjector {
  /**
   * Binds the back button and the search field. findRequiredView throws, naming the field, if
   * either id is missing from the layout.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.search.ui.activity.SearchActivityNew target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.search_et, "field 'mSearchEt'");
    target.mSearchEt = (EditText) view;
  }

  /**
   * Clears both view references so the activity no longer holds them.
   */
  public static void reset(com.zalnemex.backstage.module.home.search.ui.activity.SearchActivityNew target) {
    target.mBack = null;
    target.mSearchEt = null;
  }
}
