/*
 * Holds one dashboard row of up to two groups, a left half and a right half. Each half has a name,
 * a short label, a vehicle count and a text/background color pair picked by index from two
 * parallel palettes.
 */
package com.talvenix.axestrack.Common;

import java.util.Random;

public class GroupsModel {

    private String group_name;
    private int numberofvehicles;
    private  String group_name2;
    private int numberofvehicles2;
    private String group_name_small;
    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getTextColor2() {
        return textColor2;
    }

    public String getBackgroundColor2() {
        return backgroundColor2;
    }

    private String textColor;
    private  String textColor2;

    private String backgroundColor;
    private  String backgroundColor2;

    /**
     * color_num must be 0..14, the palette length; a larger value throws
     * ArrayIndexOutOfBoundsException. The same index picks the text color and its matching
     * background, e.g. index 1 gives "#172272" on "#5c6abc".
     */
    public void setTextColor(int color_num) {
        Random rand = new Random();
        this.textColor =  text_color[color_num];
        this.backgroundColor =  background_color[color_num];


    }
    /**
     * Same lookup for the right half. GroupsDashboard increments the index between halves, so the
     * two halves of a row get different pairs.
     */
    public void setTextColor2(int color_num) {
        Random rand = new Random();
        this.textColor2 =  text_color[color_num];
        this.backgroundColor2 =  background_color[color_num];

    }

    /**
     * Both arrays have 15 entries and are read at the same index, so their lengths and order must
     * stay aligned.
     */
    private final String[] text_color = {"#700D0D", "#172272", "#013A2F", "#B23E0C", "#421717", "#680733", "#194E4F", "#7F5018", "#272466", "#232326", "#013F33", "#034A63", "#454849", "#013535", "#47400C"};
    private final String[] background_color = {"#C63E3E", "#5c6abc", "#489b8b", "#d89568", "#773737", "#932758", "#59b2bf", "#d19a52", "#7165c7", "#5f6170","#53c480","#047db2","#b2b6b7","#3d8484","#938b4e"};


    public String getGroup_name_small() {
        return group_name_small;
    }

    public void setGroup_name_small(String group_name_small) {
        this.group_name_small = group_name_small;
    }
    public int getNumberofvehicles() {
        return numberofvehicles;
    }

    public void setNumberofvehicles(int numberofvehicles) {
        this.numberofvehicles = numberofvehicles;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }
    public String getGroup_name2() {
        return group_name2;
    }

    public void setGroup_name2(String group_name) {
        this.group_name2 = group_name;
    }
    public String getGroup_name_small2() {
        return group_name_small2;
    }

    public void setGroup_name_small2(String group_name_small) {
        this.group_name_small2 = group_name_small;
    }
    public int getNumberofvehicles2() {
        return numberofvehicles2;
    }

    public void setNumberofvehicles2(int numberofvehicles) {
        this.numberofvehicles2 = numberofvehicles;
    }
    private String group_name_small2;
}
