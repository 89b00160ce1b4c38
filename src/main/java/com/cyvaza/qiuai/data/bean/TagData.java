package com.cyvaza.qiuai.data.bean;

import java.io.Serializable;

/**
 * des: 性格标签. Two tags are equal when their ids are, so a tag of the owned list is found in
 * the used list.
 */
public class TagData implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TagData && ((TagData) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
