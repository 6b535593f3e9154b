/*
 * Declares a call that takes a Bitmap and a target File and may throw IOException, plus a
 * ParentListener subtype whose success callback receives an AddSignResultBean.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.model;

import android.graphics.Bitmap;

import com.zalnemex.backstage.module.commit.base.ParentListener;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.AddSignResultBean;

import java.io.File;
import java.io.IOException;

public interface AddModel {
 void saveBitmapToPNG(Bitmap finalBitmap,File path) throws IOException;
    interface AddSignListener extends ParentListener{
        void success(AddSignResultBean bean);
    }
}
