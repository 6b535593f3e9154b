/*
 * Callback for a tapped cell, giving its position and a camera flag.
 */
package com.zalnemex.backstage.module.commit.photo.event;

import android.view.View;

public interface OnPhotoClickListener {
  void onClick(View v, int position, boolean showCamera);
}
