package com.dw.bianmin.utils.Serializable;

/**
 * One city of the city picker's full list: name, its pinyin (for the letter index and the search)
 * and the region id.
 */
public class Allcity {
    public String name;
    public String pinyin;
    public String city_id;

    public void setName(String name) {
        this.name = name;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }
}
