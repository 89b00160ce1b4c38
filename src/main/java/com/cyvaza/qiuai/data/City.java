/*
 * Holds one city's id, display name and two-character province prefix, set by
 * ProfileData.loadCities, plus the ProfileData instance that created it.
 */
package com.cyvaza.qiuai.data;

public class City {
    String id;
    String name;
    String code;  //所属省份编码
    final ProfileData owner;

    public City(ProfileData owner) {
        this.owner = owner;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }
}
