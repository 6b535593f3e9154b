/*
 * Contract for tracking selected photos: query one, toggle one, clear all, count.
 */
package com.zalnemex.backstage.module.commit.photo.event;

import com.zalnemex.backstage.module.commit.photo.entity.Photo;

public interface Selectable {
  boolean isSelected(Photo selected);
  void toggleSelection(Photo selected);
  void clearSelection();
  int getSelectedItemCount();
}
