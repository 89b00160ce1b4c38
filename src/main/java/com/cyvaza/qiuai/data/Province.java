/*
 * Holds one province's id and display name as parsed by ProfileData.loadCities, plus the
 * ProfileData instance that created it.
 */
package com.cyvaza.qiuai.data;

public class Province {
    String id;
    String name;
    final ProfileData owner;

    public Province(ProfileData owner) {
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

    public void setName(String name) {
        this.name = name;
    }
}
