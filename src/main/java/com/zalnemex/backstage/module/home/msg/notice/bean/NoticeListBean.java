package com.zalnemex.backstage.module.home.msg.notice.bean;

import java.util.List;

/**
 * Reply of the notice list request: code 0 is success, body holds one page of notices.
 */
public class NoticeListBean {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One notice; id opens its detail, first_img may be empty (no picture shown).
         */
        public static class ListBean {

            private int id;
            private String title;
            private String intro;
            private String first_img;
            private String create_time;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getIntro() {
                return intro;
            }

            public String getFirst_img() {
                return first_img;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
