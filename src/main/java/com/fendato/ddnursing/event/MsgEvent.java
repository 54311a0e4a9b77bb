package com.fendato.ddnursing.event;

import com.fendato.ddnursing.bean.CourseListBean;

/**
 * Events passed over EventBus.
 */
public class MsgEvent {

    /**
     * true after login, false after logout.
     */
    public static class LoginEvent {
        private boolean aBoolean;

        /**
         * Carries no user data; receivers read only the flag.
         */
        public LoginEvent(boolean aBoolean) {
            this.aBoolean = aBoolean;
        }

        public boolean isBoolean() {
            return aBoolean;
        }
    }

    /**
     * flag names the task tabs to reload: 1 audited, 2 clocked in, 3 signed out or rated.
     */
    public static class TaskEvent {
        private int flag;

        public TaskEvent(int flag) {
            this.flag = flag;
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * A scanned phone number; flag is the task tab shown when it came (0 audit .. 3 complete).
     */
    public static class ScanEvent {
        private String phone;
        private int flag;

        public ScanEvent(String phone, int flag) {
            // phone is kept as scanned, without any check.
            this.phone = phone;
            this.flag = flag;
        }

        public String getPhone() {
            return phone;
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * The profile changed and is loaded again.
     */
    public static class updateEvent {
    }

    /**
     * The course opened in VideoActivity, for its tab fragments.
     */
    public static class lessonEvent {
        /**
         * Posted sticky, so IntroductionFragment and LiveLessonFragment still get it when they
         * register after the post.
         */
        private CourseListBean.ListBean lesson;

        public lessonEvent(CourseListBean.ListBean lesson) {
            this.lesson = lesson;
        }

        public CourseListBean.ListBean getLesson() {
            return lesson;
        }
    }

    /**
     * flag true switches VideoActivity to the introduction tab.
     */
    public static class lessonIntro {
        private boolean flag;

        public lessonIntro(boolean flag) {
            // false leaves the current tab as it is.
            this.flag = flag;
        }

        public boolean isFlag() {
            return flag;
        }
    }
}
