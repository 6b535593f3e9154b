package com.zalnemex.backstage.module.main.bean;

/**
 * Body of the push token registration reply; the app reads nothing from it.
 */
public class PushBean {
}
