/*
 * A mutable, serializable row bean. Every field has a plain getter and setter with no checks, so
 * any type value is accepted, even one outside 0 to 2. The strings and imageList default to null,
 * and the ints to 0.
 */
package com.cyvaza.qiuai.data.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * des: 说说列表的一行. type picks the row kind (0 header, 1 post, 2 advert); imageList stays null
 * until set.
 */
public class ShuoShuoData implements Serializable {
    private int type;
    private String avatar;
    private String name;
    /**
     * age is kept as text rather than a number, so it is shown exactly as it was set.
     */
    private String age;
    private String address;
    private String content;
    private String source;
    /**
     * The like count; setZanCount accepts any int, negative included, so callers keep it in range.
     */
    private int zanCount;
    /**
     * The field is declared as ArrayList, which is Serializable, rather than List; ShuoShuoImage
     * must also be Serializable, or writing the row fails.
     */
    private ArrayList<ShuoShuoImage> imageList;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getZanCount() {
        return zanCount;
    }

    public void setZanCount(int zanCount) {
        this.zanCount = zanCount;
    }

    public ArrayList<ShuoShuoImage> getImageList() {
        return imageList;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show in this row.
     */
    public void setImageList(ArrayList<ShuoShuoImage> imageList) {
        this.imageList = imageList;
    }
}
