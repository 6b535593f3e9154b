/*
 * Binds the splash screen's image view. inject finds the required view by id and stores it in the
 * activity's mSplashImg field, and reset clears that field again.
 */
package com.zalnemex.backstage.module.splash;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

// Generated code from Butter Knife. Do not modify!
public class SplashActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.splash.SplashActivity target, Object source) {
    View view;
    // The description string only labels the field in the exception that is thrown when the id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.splash_img, "field 'mSplashImg'");
    target.mSplashImg = (ImageView) view;
  }

  public static void reset(com.zalnemex.backstage.module.splash.SplashActivity target) {
    target.mSplashImg = null;
  }
}
