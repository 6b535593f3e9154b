package com.zalnemex.backstage.module.home.repairs.repairs_details.evaluate.bean;

/**
 * 文件描述：没有 body 内容的返回  只看 code 与 msg
 */
public class NoBodyBean {
}
