/*
 * Plain holder for one registration question. RegisterProblemListCallback fills it from the name,
 * location, url and item fields of a reply entry.
 */
package com.cyvaza.qiuai.ui.activity.register;

class RegisterProblemItem {

    /**
     * All four strings stay null until their setter runs, and each setter stores the value exactly
     * as given.
     */
    private String name;
    private String location;
    private String url;
    private String item;
    final RegisterProblemActivity activity;


    RegisterProblemItem(RegisterProblemActivity activity) {
        this.activity = activity;
    }

    public String getName() {
        return name;
    }

  public void setName(String name) {
    this.name = name;
  }

  public String getLocation() {
    return location;
  }

  public void setLocation(String location) {
    this.location = location;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public String getItem() {
    return item;
  }

  public void setItem(String item) {
    this.item = item;
  }

}
