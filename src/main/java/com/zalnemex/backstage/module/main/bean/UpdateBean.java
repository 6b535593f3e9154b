/*
 * Holds the upgrade check reply: a code and message, plus a body that gives whether a newer
 * version exists, its version code, whether the upgrade is mandatory, the download URL, and the
 * dialog's title and text. Only getters are provided.
 */
package com.zalnemex.backstage.module.main.bean;

/**
 * The upgrade check reply.
 */
public class UpdateBean {
    private int code;
    private String msg;
    private BodyBean body;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        /**
         * isShow and mustUpgrade are ints, not booleans; which values mean "yes" is decided by the
         * code that reads them.
         */
        private int isShow;
        private boolean hasNewVersion;
        private int newVersionCode;
        private int mustUpgrade;
        private String upgradeUrl;
        private String title;
        private String desc;

        public int getIsShow() {
            return isShow;
        }

        public boolean isHasNewVersion() {
            return hasNewVersion;
        }

        public int getNewVersionCode() {
            return newVersionCode;
        }

        public int getMustUpgrade() {
            return mustUpgrade;
        }

        public String getUpgradeUrl() {
            return upgradeUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }
    }
}
