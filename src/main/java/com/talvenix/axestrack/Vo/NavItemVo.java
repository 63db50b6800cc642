package com.talvenix.axestrack.Vo;

/**
 * One entry of a navigation drawer: its title and icon resource.
 */
public class NavItemVo {

    private String title;
    private int icon;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
