package com.quavifen.gshangtong.bean;

/**
 * A help question and its answer.
 */
public class HelpList {

    private String title;
    private String answer;

    public String getTitle() {
        return title;
    }

    public String getAnswer() {
        return answer;
    }
}
