/*
 * Binds the single ImageView of a MyItemImgAdapter row by its id and sets it back to null in
 * reset. ButterKnife.inject in the holder's constructor reaches this inject, so iv_img must exist
 * in the row layout, or the lookup throws an error that names the field.
 */
package com.zalnemex.backstage.module.home.repairs.common.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

@SuppressWarnings( "unchecked" )
public class MyItemImgAdapter$ItemViewHolder$$ViewInjector
{
    public static void inject( ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.repairs.common.adapter.MyItemImgAdapter.ItemViewHolder target, Object source )
    {
        View view;
        view = finder.findRequiredView( source, R.id.iv_img, "field 'iv_img'" );
        target.iv_img = ( android.widget.ImageView ) view;
    }

    public static void reset( com.zalnemex.backstage.module.home.repairs.common.adapter.MyItemImgAdapter.ItemViewHolder target )
    {
        target.iv_img = null;
    }
}
