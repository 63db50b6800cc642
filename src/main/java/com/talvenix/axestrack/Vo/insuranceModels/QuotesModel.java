package com.talvenix.axestrack.Vo.insuranceModels;

/**
 * One line of an insurance quote: what it is for and its amount.
 */
public class QuotesModel {

    private String text;
    private String amount;

    public String getText() {
        return text;
    }

    public String getAmount() {
        return amount;
    }
}
