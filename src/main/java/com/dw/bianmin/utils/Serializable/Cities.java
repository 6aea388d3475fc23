/*
 * Holds two public lists, hotcity and allcity, each starting empty rather than null.
 */
package com.dw.bianmin.utils.Serializable;

import java.util.ArrayList;

public class Cities {
    public ArrayList<Hotcity> hotcity = new ArrayList<>();
    public ArrayList<Allcity> allcity = new ArrayList<>();
}
