package com.talvenix.axestrack;

/**
 * Server base URLs. Url_Path is the root of the app's server (paths such as axestrack/...,
 * api/..., mobiledata/... follow it); FVTS_BASE_URL is the JSON API below it (admin/...,
 * reports/...), the base that ApiClient gives Retrofit. Both end in "/".
 */
public class Axestrack {

    public static String Url_Path = "http://tracking.example/";

    public static String FVTS_BASE_URL = Url_Path + "newapi/";
}
