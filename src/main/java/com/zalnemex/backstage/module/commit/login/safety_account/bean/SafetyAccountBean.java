package com.zalnemex.backstage.module.commit.login.safety_account.bean;

/**
 * Reply of the update-password request. Its body carries the new session, whose sid replaces the
 * stored one.
 */
public class SafetyAccountBean {

    public static class BodyBean {

        public SessionBean session;

        public static class SessionBean {

            private String sid;

            public String getSid() {
                return sid;
            }
        }
    }
}
