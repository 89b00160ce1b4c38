/*
 * A serializable bean filled only through its setters; both fields stay null until set, and tagId
 * is kept as a string.
 */
package com.cyvaza.qiuai.data.bean;

import java.io.Serializable;

/**
 * des: 问答的一个答案, tagId is the tag it earns
 */
public class DaanData implements Serializable {
    private String content;
    private String tagId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }
}
