/*
 * Serializable express company entry with a numeric id, a code, a name, a logo address and a
 * telephone, displayed by ExpressListAdapter rows.
 */
package com.zalnemex.backstage.module.mycourier.express.entity;

import java.io.Serializable;

public class ExpressCompany implements Serializable{

    public int id;
    public String exp100_code;
    public String name;
    public String img;
    public String telephone;

    @Override
    public String toString() {
        // Prints every field, with nulls shown as "null".
        return "ExpressCompany{" +
                "id=" + id +
                ", exp100_code='" + exp100_code + '\'' +
                ", name='" + name + '\'' +
                ", img='" + img + '\'' +
                ", telephone='" + telephone + '\'' +
                '}';
    }
}
