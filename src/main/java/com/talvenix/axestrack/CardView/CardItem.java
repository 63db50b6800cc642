/*
 * Plain holder of the vehicle name, driver name and phone shown on one pager card, with no checks.
 * CardPagerAdapter shows a null or empty driver name, or a null or "0" phone, as not available.
 */
package com.talvenix.axestrack.CardView;

public class CardItem {
    private String mvehiclename;
    private String mdrivername;
    private String mphoneno;

    public CardItem(String mvehiclename,String mdrivername,String mphoneno){
        this.mvehiclename=mvehiclename;
        this.mdrivername=mdrivername;
        this.mphoneno=mphoneno;
    }

    public String getMvehiclename() {
        return mvehiclename;
    }

    public void setMvehiclename(String mvehiclename) {
        this.mvehiclename = mvehiclename;
    }

    public String getMdrivername() {
        return mdrivername;
    }

    public void setMdrivername(String mdrivername) {
        this.mdrivername = mdrivername;
    }

    public String getMphoneno() {
        return mphoneno;
    }

    public void setMphoneno(String mphoneno) {
        this.mphoneno = mphoneno;
    }
}
