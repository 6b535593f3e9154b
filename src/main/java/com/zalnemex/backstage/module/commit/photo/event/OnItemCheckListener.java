/*
 * Callback reporting a photo's position, check state and current selected count; returns a
 * boolean.
 */
package com.zalnemex.backstage.module.commit.photo.event;

import com.zalnemex.backstage.module.commit.photo.entity.Photo;

public interface OnItemCheckListener {
  boolean OnItemCheck(int position, Photo photo, boolean isCheck, int SelectedItemCount);
}
