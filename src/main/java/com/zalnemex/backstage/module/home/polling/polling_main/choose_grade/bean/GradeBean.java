/*
 * Declares no code or msg fields of its own, only the nested, empty BodyBean.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.bean;

/**
 * 评分返回数据,GradeModel.GradeListener.succeed收到其body
 */
public class GradeBean {

    public static class BodyBean {
    }
}
