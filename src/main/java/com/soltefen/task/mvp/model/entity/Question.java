package com.soltefen.task.mvp.model.entity;

import java.util.List;

/**
 * A quiz question: its title (an idiom with a "?" cell or plain text), an optional picture and
 * the options; the right one stays on the server.
 */
public class Question {
    private String id;
    private String title;
    private String imageUrl;
    private List<String> options;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<String> getOptions() {
        return options;
    }
}
