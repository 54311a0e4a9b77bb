package com.fendato.ddnursing.presenter;

import com.fendato.ddnursing.bean.CourseListBean;
import com.fendato.ddnursing.http.NetBiz;
import com.fendato.ddnursing.http.RxSubscriber;
import com.jaydenxiao.common.base.BasePresenter;
import com.tamsiree.rxkit.view.RxToast;

/**
 * Presenter for the paged course list.
 */
public class LessonPresenter extends BasePresenter<LessonPresenter.View> {

    /**
     * page selects the page of courses; failures only show a toast, with no view callback.
     */
    public void getLesson(int page) {
        mRxManage.add(new NetBiz().lessonList(page).subscribe(new RxSubscriber<CourseListBean>(mContext) {
            @Override
            protected void _onNext(CourseListBean data) {
                mView.responseLesson(data);
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);
            }
        }));
    }

    public interface View{
        void responseLesson(CourseListBean courseListBean);
    }


}
