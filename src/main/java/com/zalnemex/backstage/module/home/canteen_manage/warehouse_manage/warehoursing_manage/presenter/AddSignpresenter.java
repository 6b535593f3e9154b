/*
 * Contract with one call that hands a signature Bitmap on. Through ParentPresenter, it is bound to
 * a WareHoursingView by attach and detach.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.presenter;

import android.graphics.Bitmap;

import com.zalnemex.backstage.module.commit.base.ParentPresenter;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view.WareHoursingView;

public interface AddSignpresenter extends ParentPresenter<WareHoursingView> {

    boolean addPNGSignatureToGallery(Bitmap bitmap);

}
