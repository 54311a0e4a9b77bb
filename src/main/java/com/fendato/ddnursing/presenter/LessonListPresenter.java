/*
 * Loads one page of lessons for a course and gives the LessonListBean to the view through
 * responseLesson.
 */
package com.fendato.ddnursing.presenter;

import com.fendato.ddnursing.bean.LessonListBean;
import com.fendato.ddnursing.http.NetBiz;
import com.fendato.ddnursing.http.RxSubscriber;
import com.jaydenxiao.common.base.BasePresenter;
import com.tamsiree.rxkit.view.RxToast;

public class LessonListPresenter extends BasePresenter<LessonListPresenter.View> {

    /**
     * Course id and page number are passed to the server as given; failures only show a toast.
     */
    public void getLesson(int courseId , int page) {
        mRxManage.add(new NetBiz().getListLesson(courseId , page).subscribe(new RxSubscriber<LessonListBean>(mContext) {
            @Override
            protected void _onNext(LessonListBean data) {
                // Each call delivers one page in its own callback; nothing here keeps or merges
                // earlier pages.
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
