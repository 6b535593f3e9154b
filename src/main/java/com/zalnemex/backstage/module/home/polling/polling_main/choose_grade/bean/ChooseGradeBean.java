/*
 * Carries the saved grading of one inspection object: body holds the photo address, a remark and
 * targetList. Each grading item in targetList has its full and given score plus descInfo, which
 * holds the item's description tags, each with a flag marking whether it was chosen. The nesting
 * mirrors the sample reply below, from body down to the tag list.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.choose_grade.bean;

import java.util.List;

/**
 * 巡检对象已保存的评分结果(评分项、选中的描述、备注和照片)
 */
public class ChooseGradeBean {

    /**
     * code : 0
     * msg : 成功
     * body : {"img":"","desc":"","targetList":[{"id":1,"name":"卫生","fullScore":10,"score":8,"descInfo":{"desc":"","list":[{"id":3,"desc":"地面干净","isSelected":1}]}}]}
     */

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
        // 照片地址
        private String img;
        // 备注
        private String desc;
        /**
         * One entry per grading item, each scored out of its own fullScore.
         */
        private List<TargetListBean> targetList;

        public String getImg() {
            return img;
        }

        public String getDesc() {
            return desc;
        }

        public List<TargetListBean> getTargetList() {
            return targetList;
        }

        public static class TargetListBean {
            private int id;
            private String name;
            /**
             * score is given out of fullScore; the sample item scores 8 of 10.
             */
            private int fullScore;
            private int score;
            /**
             * descInfo groups the item's own remark with the tags offered for it.
             */
            private DescInfoBean descInfo;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getFullScore() {
                return fullScore;
            }

            public int getScore() {
                return score;
            }

            public DescInfoBean getDescInfo() {
                return descInfo;
            }

            public static class DescInfoBean {
                /**
                 * This desc is the item's own remark, separate from the remark at body level.
                 */
                private String desc;
                private List<ListBean> list;

                public String getDesc() {
                    return desc;
                }

                public List<ListBean> getList() {
                    return list;
                }

                /**
                 * One description tag offered for the item; the sample tag 地面干净 has isSelected 1,
                 * so it was chosen.
                 */
                public static class ListBean {
                    private int id;
                    private String desc;
                    // 1: 选中
                    private int isSelected;

                    public int getId() {
                        return id;
                    }

                    public String getDesc() {
                        return desc;
                    }

                    public int getIsSelected() {
                        return isSelected;
                    }
                }
            }
        }
    }
}
