/*
 * Menu entry pairing an integer icon value with a display name, both set once by the constructor.
 */
package com.talvenix.axestrack.Vo;

public class VListAXNmenu {
    public int icon;
    public String names;
    public VListAXNmenu(int icon, String names){
        this.icon = icon;
        this.names = names;
    }
}
