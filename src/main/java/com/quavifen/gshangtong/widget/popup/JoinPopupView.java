/*
 * A centred confirmation popup that shows the user's resarea value and reports a commit to
 * CallBack; cancel only closes it.
 */
package com.quavifen.gshangtong.widget.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.constants.UserComm;
import com.lxj.xpopup.core.CenterPopupView;

public class JoinPopupView extends CenterPopupView {

    TextView tv_content,tv_commit,tv_cancel;

    Context mContext;
    public JoinPopupView(Context context, CallBack callBack) {
        super(context);
        this.mContext =context;
        this.callBack =callBack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tv_content = findViewById(R.id.tv_content);
        tv_commit = findViewById(R.id.tv_commit);
        tv_cancel = findViewById(R.id.tv_cancel);

        // Reads the shared UserComm.userInfo, which must be set before the popup is created; an
        // empty value leaves the layout's own text.
        if(!TextUtils.isEmpty( UserComm.userInfo.getResarea())){
            tv_content.setText(UserComm.userInfo.getResarea());
        }

        tv_commit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no callback the commit button does nothing and the popup stays open;
                // otherwise onCommit runs before dismissal.
                if(callBack!=null){
                    callBack.onCommit();
                    dismiss();
                }
            }
        });

        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_join;
    }

    CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack{
        void onCommit();
    }

}
