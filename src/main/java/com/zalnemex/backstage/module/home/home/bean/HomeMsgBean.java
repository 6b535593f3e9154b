/*
 * Holds an app's id, name and its count of unread messages.
 */
package com.zalnemex.backstage.module.home.home.bean;

import java.io.Serializable;

public class HomeMsgBean implements Serializable
{
    public int id;
    public String app_name;
    public int unread_count;
}
