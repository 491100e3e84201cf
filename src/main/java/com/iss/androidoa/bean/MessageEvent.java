/*
 * All three values are set by the constructor and have no setters, so an event cannot change after
 * it is created.
 */
package com.iss.androidoa.bean;

/**
 * EventBus 消息事件
 */
public class MessageEvent {
    private String message;
    private String title;
    private String content;

    public MessageEvent(String message, String title, String content) {
        this.message = message;
        this.title = title;
        this.content = content;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
