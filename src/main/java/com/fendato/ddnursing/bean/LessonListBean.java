/*
 * One page of a course's lesson list as parsed from the reply; LiveLessonFragment reads page to
 * choose between replacing and appending rows, and next to decide whether loading more stays
 * enabled.
 */
package com.fendato.ddnursing.bean;

import java.util.List;

/**
 * Reply of course/lessonList: one page of a course's lessons.
 */
public class LessonListBean {

    /**
     * Number of the page this reply holds; 1 means the first page.
     */
    private int page;
    private boolean next;
    private List<ListBean> list;

    public int getPage() {
        return page;
    }

    public boolean isNext() {
        return next;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * is_live 1 is a live lesson, anything else recorded.
     */
    public static class ListBean {
        private String title;
        private String img;
        private String teacher;
        /**
         * Only the value 1 is tested; a missing value reads as 0, which counts as recorded.
         */
        private int is_live;
        private String live_start_at;

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getTeacher() {
            return teacher;
        }

        public int getIs_live() {
            return is_live;
        }

        public String getLive_start_at() {
            return live_start_at;
        }
    }
}
