/*
 * Binds ImgZoomInActivity's single full-size ImageView from the layout and clears that reference
 * in reset, which the activity calls from onDestroy.
 */
package com.zalnemex.backstage.module.home.repairs.common;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class ImgZoomInActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.repairs.common.ImgZoomInActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_photo_max, "field 'mIvPhotoMax'");
    target.mIvPhotoMax = (ImageView) view;
  }

  public static void reset(com.zalnemex.backstage.module.home.repairs.common.ImgZoomInActivity target) {
    target.mIvPhotoMax = null;
  }
}
