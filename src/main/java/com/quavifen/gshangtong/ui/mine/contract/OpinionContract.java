/*
 * Contract for submitting feedback: an int type, text content and a list of image files go to the
 * Presenter, and the View gets a bare onSuccess.
 */
package com.quavifen.gshangtong.ui.mine.contract;

import com.quavifen.gshangtong.base.BasePresenter;
import com.quavifen.gshangtong.base.BaseView;

import java.io.File;
import java.util.List;

/**
 * 意见反馈
 */
public interface OpinionContract {

    interface View extends BaseView {
        void onSuccess();

    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void opinionHandle(int opinionType, String content, List<File> imgFiles);

    }

}
