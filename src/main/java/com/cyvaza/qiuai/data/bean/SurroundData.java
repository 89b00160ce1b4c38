package com.cyvaza.qiuai.data.bean;

/**
 * des: 附近的人: a user of the home list with distance, tags (comma-separated) and whether he
 * has been greeted
 */
public class SurroundData extends HomeData {
    private String distance;
    private String tags;
    private boolean sayHello;

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public boolean isSayHello() {
        return sayHello;
    }

    public void setSayHello(boolean sayHello) {
        this.sayHello = sayHello;
    }
}
