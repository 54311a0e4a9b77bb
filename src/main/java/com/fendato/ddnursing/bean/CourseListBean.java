package com.fendato.ddnursing.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of course/list: the courses.
 */
public class CourseListBean {

    /**
     * Null if the reply has no list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Serializable so it can be passed in an Intent or Bundle under "intents"; id is the
     * course_id of course/lessonList.
     */
    public static class ListBean implements Serializable {
        /**
         * Passed as course_id to course/lessonList.
         */
        private int id;
        private String title;
        private String img;
        private String teacher;
        /**
         * Kept as the string sent, with no number parsing.
         */
        private String price;
        private int lesson_num;
        private String intro;
        private String video;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getTeacher() {
            return teacher;
        }

        public String getPrice() {
            return price;
        }

        public int getLesson_num() {
            return lesson_num;
        }

        public String getIntro() {
            return intro;
        }

        public String getVideo() {
            return video;
        }
    }
}
