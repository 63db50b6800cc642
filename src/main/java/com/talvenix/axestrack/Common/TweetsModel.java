package com.talvenix.axestrack.Common;

/**
 * One tweet on the dashboard: the author's picture, profile name and user name, and the text.
 */
public class TweetsModel {

    private String image_url;
    private String profile_name;
    private String username;
    private String tweet;

    public String getImage_url() {
        return image_url;
    }

    public String getProfile_name() {
        return profile_name;
    }

    public String getUsername() {
        return username;
    }

    public String getTweet() {
        return tweet;
    }
}
