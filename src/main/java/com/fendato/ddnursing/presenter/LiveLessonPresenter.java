/*
 * Requests one page of a course's lessons through NetBiz.lesson and hands the resulting
 * LessonListBean to the view; a failure only shows a toast.
 */
package com.fendato.ddnursing.presenter;

import com.fendato.ddnursing.bean.LessonListBean;
import com.fendato.ddnursing.http.NetBiz;
import com.fendato.ddnursing.http.RxSubscriber;
import com.jaydenxiao.common.base.BasePresenter;
import com.tamsiree.rxkit.view.RxToast;

public class LiveLessonPresenter extends BasePresenter<LiveLessonPresenter.View> {
    /**
     * Same course and page parameters as LessonListPresenter, but calls NetBiz.lesson instead of
     * getListLesson.
     */
    public void getlesson(int courseId , int page) {
        mRxManage.add(new NetBiz().lesson(courseId , page).subscribe(new RxSubscriber<LessonListBean>(mContext) {
            @Override
            protected void _onNext(LessonListBean data) {
                // No state is kept between calls; each page arrives in its own responseLesson
                // call.
                mView.responseLesson(data);
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);
            }
        }));
    }

    public interface View{
        void responseLesson(LessonListBean data);
    }
}
