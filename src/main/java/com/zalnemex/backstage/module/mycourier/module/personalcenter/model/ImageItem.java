/*
 * Serializable record of one image: its full path, thumbnail path, id and a selection flag that
 * starts false.
 */
package com.zalnemex.backstage.module.mycourier.module.personalcenter.model;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String imagePath;
    public String thumbnailPath;
    public String imageId;
    public boolean isSelected = false;
}
