/*
 * Carries one freight bid as thirteen strings: id, pickup date, source and destination cities,
 * truck and goods types, goods details, loading type, estimated weight, truck count, price,
 * remarks and order. Values are set only through the constructor and read back through getters. No
 * method changes them afterwards, and none of them parses the numeric-looking values.
 */
package com.talvenix.axestrack.Vo;

public class BidInfo {

    private String bidId;
    private String pickDate;
    private String sourceCity;
    private String destCity;
    private String truckType;
    private String goodsType;
    private String GoodsDetails;
    private String LoadingType;
    private String TotalEstimatedWeight;
    private String noOfTruck;
    private String price;
    private String remarks;
    private String order;

    public BidInfo(String bidId, String pickDate,String sourceCity, String destCity, String truckType, String goodsType, String GoodsDetails,
                   String loadingType, String totalEstimatedWeight, String noOfTruck, String price, String remarks, String order) {
        // Callers must follow this parameter order rather than the getter names: goods details are
        // the seventh argument and loading type the eighth.
        this.bidId = bidId;

        this.pickDate = pickDate;
        this.sourceCity = sourceCity;
        this.destCity = destCity;
        this.truckType = truckType;
        this.goodsType = goodsType;
        this.GoodsDetails = GoodsDetails;
        this.LoadingType = loadingType;
        this.TotalEstimatedWeight = totalEstimatedWeight;
        this.noOfTruck = noOfTruck;
        this.price = price;
        this.remarks = remarks;
        this.order = order;
    }

    public String getBidID(){
        return bidId;
    }

    public String getSourceCity() {
        return sourceCity;
    }

    public String getPickUpDate(){
        return pickDate;
    }

    public String getDestCity() {
        return destCity;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public String getTruckType() {
        return truckType;
    }

    /**
     * Returns the goods-details argument from the constructor, not goodsType.
     */
    public String getGoodsCategory() {
        return GoodsDetails;
    }

    public String getLoadingType() {
        return LoadingType;
    }

    public String getTotalEstimatedWeight() {
        return TotalEstimatedWeight;
    }

    public String getNoOfTruck() {
        return noOfTruck;
    }

    /**
     * Price, weight and truck count stay strings, so sums or sorting need explicit parsing.
     */
    public String getPrice() {
        return price;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getOrder() {
        return order;
    }
}
