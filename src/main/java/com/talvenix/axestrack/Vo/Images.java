/*
 * Pairs an int id with a URL string in public fields set by the constructor.
 */
package com.talvenix.axestrack.Vo;

import java.io.Serializable;

public class Images implements Serializable {
    public int id;
    public String Url;

    public Images(int id, String Url) {
        this.id = id;
        this.Url = Url;

    }
}
