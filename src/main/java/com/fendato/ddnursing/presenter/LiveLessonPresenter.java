package com.fendato.ddnursing.presenter;

import com.fendato.ddnursing.bean.LessonListBean;
import com.fendato.ddnursing.http.NetBiz;
import com.fendato.ddnursing.http.RxSubscriber;
import com.jaydenxiao.common.base.BasePresenter;
import com.tamsiree.rxkit.view.RxToast;

/**
 * Presenter for the paged live lesson list.
 */
public class LiveLessonPresenter extends BasePresenter<LiveLessonPresenter.View> {
    /**
     * Same paging parameters as LessonListPresenter, but calls NetBiz.lesson instead of
     * getListLesson.
     */
    public void getlesson(int pageid , int pagesize) {
        mRxManage.add(new NetBiz().lesson(pageid , pagesize).subscribe(new RxSubscriber<LessonListBean>(mContext) {
            @Override
            protected void _onNext(LessonListBean data) {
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
