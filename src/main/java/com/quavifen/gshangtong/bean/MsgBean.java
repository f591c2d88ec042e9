package com.quavifen.gshangtong.bean;

import java.io.Serializable;

/**
 * One message of the message list (also the newest ones inside UserInfo.msglist).
 */
public class MsgBean implements Serializable {

    private String title;
    private String addtime;
    private String typename;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getTypename() {
        return typename;
    }

    public String getContent() {
        return content;
    }
}
