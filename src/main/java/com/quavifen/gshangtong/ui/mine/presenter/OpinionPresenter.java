/*
 * Submits feedback as a multipart request: the type id and text go in as named request bodies, and
 * each file becomes one thumbs[] part. On success the server message is toasted and the view is
 * told through onSuccess; on error the message is toasted. Both happen only while a view is
 * attached.
 */
package com.quavifen.gshangtong.ui.mine.presenter;

import com.quavifen.gshangtong.base.BaseObserver;
import com.quavifen.gshangtong.base.BaseResponse;
import com.quavifen.gshangtong.http.utils.RetrofitUtil;
import com.quavifen.gshangtong.ui.mine.contract.OpinionContract;
import com.quavifen.gshangtong.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OpinionPresenter extends OpinionContract.Presenter {
    @Override
    public void opinionHandle(int typeid, String content, List<File> files) {
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("typeid", RetrofitUtil.convertToRequestBody(String.valueOf(typeid)));
        // String.valueOf turns a null content into the text null rather than failing.
        map.put("content", RetrofitUtil.convertToRequestBody(String.valueOf(content)));
        List<MultipartBody.Part> list = new ArrayList<>();
        list.clear();
        // Files keep their list order as parts, one part per file.
        for (int i = 0; i < files.size(); i++) {
            list.add(RetrofitUtil.filesToMultipartBodyParts(files.get(i), "thumbs[]"));
        }
        // the request needs at least one part
        if (list.size() == 0) {
            list.add(MultipartBody.Part.createFormData("", ""));
        }
        addDisposable(apiServer.opinionHandle(map, list), new BaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (getView() != null) {
                    ToastUtil.showShort(baseResponse.getMessage());
                    getView().onSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                if (getView() != null) {
                    ToastUtil.showShort(msg);
                }
            }
        });
    }
}
