/*
 * Holds a vehicle group's names and vehicle count, plus a text and background color pair picked at
 * random from two parallel tables of hex color strings. Both colors stay null until setTextColor()
 * is called.
 */
package com.talvenix.axestrack.Common;

import java.util.Random;

public class GroupModelOne {
    private String textColor;
    private String backgroundColor;
    private String group_name_small,group_name;
    private int numberofvehicles;
    /**
     * Entries line up by index with background_color; both arrays hold 15 colors, matching the
     * bound of nextInt(15).
     */
    private final String text_color[] = {
            "#700D0D",
            "#172272",
            "#013A2F",
            "#B23E0C",
            "#421717",
            "#680733",
            "#194E4F",
            "#7F5018",
            "#272466",
            "#232326",
            "#013F33",
            "#034A63",
            "#454849",
            "#013535",
            "#47400C",
    };

    private final String background_color[] = {
            "#C63E3E",
            "#5c6abc",
            "#489b8b",
            "#d89568",
            "#773737",
            "#932758",
            "#59b2bf",
            "#d19a52",
            "#7165c7",
            "#5f6170",
            "#53c480",
            "#047db2",
            "#b2b6b7",
            "#3d8484",
            "#938b4e"
    };
    /**
     * Picks one index from 0 to 14 and uses it for both arrays, so text and background always come
     * from the same pair. Each call can give a new pair, and a new Random is made every time.
     */
    public void setTextColor(){
        Random randomno = new Random();
        int rnd = randomno.nextInt(15);
        textColor=text_color[rnd];
        backgroundColor = background_color[rnd];
    }

    public String getTextColor() {
        return textColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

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

}
