/*
 * Holds one truck listing post in public fields that callers read and write directly; with no
 * constructor, the ints and price start at 0 and every String starts as null until assigned.
 */
package com.talvenix.axestrack.Vo;

import java.io.Serializable;

public class Buy_Post implements Serializable {

    public int postId;
    public String body;
    public String title;
    public String brand;
    public String modle;
    public String typeOfTruck;
    public String insurance;
    public String fitness;
    public int owners;
    public int noOfKMs;
    public int year;
    public int modelYear;
    public double price;
    public String average;
    public int tComUserId;
    public String imgPath;
    public String details;
    public String cond;
    public String location;
    public int totalViewCnt;
    public int wishFlg;
    public int totPage;
}
