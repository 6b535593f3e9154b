package com.zalnemex.backstage.module.splash.bean;

/**
 * The school's splash settings, the body of the campus info reply.
 */
public class SplashBean {

    public static class BodyBean {
        public String name;
        public int is_sso;
        public String app_sso_jump_url;
        public String sso_url;
        public String screenImg;
    }
}
