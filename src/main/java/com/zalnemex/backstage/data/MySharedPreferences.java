/*
 * Saves one integer under the key admin_or_repairma in a private preferences file of the same
 * name; the constructor only keeps the context, and each write fetches the preferences again.
 */
package com.zalnemex.backstage.data;

import android.content.Context;
import android.content.SharedPreferences;

public class MySharedPreferences {
    private  Context mContext;
    private SharedPreferences sharedPreferences;
    public MySharedPreferences(Context mContext) {
        this.mContext =mContext;
    }

    public  void adminOrRepairMan(int value){
        sharedPreferences = mContext.getSharedPreferences("admin_or_repairma", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("admin_or_repairma",value);
        editor.apply();
    }
}
