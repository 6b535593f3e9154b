/*
 * Serializable holder for a user's id, display name, avatar image name and phone number.
 */
package com.zalnemex.backstage.module.home.supervise.bean;

import java.io.Serializable;

public class SuperviseUinfo implements Serializable{

    /**
     * id : 17
     * name :
     * avatar : default.jpg
     */

    public int id;
    public String name;
    public String avatar;
    public String phone;
}
