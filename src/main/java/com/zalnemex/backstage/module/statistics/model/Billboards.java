/*
 * Holds a ranked list of staff entries plus a total count; each Billboard carries identity,
 * contact, praise rate, completed and undone counts, and average time.
 */
package com.zalnemex.backstage.module.statistics.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Billboards implements Serializable {
    public ArrayList<Billboard> list;
    public int count;

    /**
     * Non-static inner class, so each Billboard is tied to an enclosing Billboards instance.
     */
    public class Billboard implements Serializable{
        public int id;
        public String name;
        public String phone;
        public String praise_rate;
        public int complete_count;
        public int undone_count;
        public String avg_time;
        public int uid;
    }
}
