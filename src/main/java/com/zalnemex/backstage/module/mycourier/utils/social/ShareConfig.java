/*
 * Holds the parts of one share: title, text, drawable icon id and target link, all fixed once
 * built. The private constructor copies the Builder's fields at build(), so later Builder changes
 * leave a built config alone and one Builder can yield several configs.
 */
package com.zalnemex.backstage.module.mycourier.utils.social;

/**
 * 分享内容配置，built with ShareConfig.Builder. Unset parts stay null (the icon 0), e.g. an SMS
 * share carries only the content.
 */
public class ShareConfig {

    private final String title;
    private final String content;
    private final int imgIcon;
    private final String targetURL;

    private ShareConfig(Builder builder) {
        this.title = builder.title;
        this.content = builder.content;
        this.imgIcon = builder.imgIcon;
        this.targetURL = builder.targetURL;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /**
     * Drawable resource id of the share icon, 0 when none.
     */
    public int getImgIcon() {
        return imgIcon;
    }

    public String getTargetURL() {
        return targetURL;
    }

    /**
     * Fluent builder whose setters return the builder for chaining. No part is required and no
     * value is checked, so build() on a fresh Builder gives a config with every part unset.
     */
    public static class Builder {
        private String title;
        private String content;
        private int imgIcon;
        private String targetURL;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setImgIcon(int imgIcon) {
            this.imgIcon = imgIcon;
            return this;
        }

        public Builder setTargetURL(String targetURL) {
            this.targetURL = targetURL;
            return this;
        }

        public ShareConfig build() {
            return new ShareConfig(this);
        }
    }
}
