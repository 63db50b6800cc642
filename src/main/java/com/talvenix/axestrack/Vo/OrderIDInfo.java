/*
 * Carries one order's details as sixteen strings, from placement through pickup and drop to its
 * latest status. All values are set once by the constructor, and getters only read them. Nothing
 * here parses or checks the values.
 */
package com.talvenix.axestrack.Vo;

public class OrderIDInfo {
    /**
     * Dates, weight and truck count are kept as text, so callers that compute with them must
     * convert them and handle blank or null values.
     */
    private String orderID,orderDate,pickUpDate,dropDate,destCity,dropAddress,goodsType,truckType,GoodsCategory,LoadingType,
            TotalEstimatedWeight,noOfTruck,curentstatus,lastStatusDate,sourceCity,pickUpCAddress;
    /**
     * The argument order is not the field order: source city and pickup address come before the
     * pickup date, and truck type comes before goods type. Passing values in field order would
     * silently swap them.
     */
    public  OrderIDInfo(String orderID,String orderDate,String sourceCity,String pickUpCAddress,String pickUpDate,
                        String destCity,String dropAddress,String dropDate,
                        String truckType,String goodsType,String GoodsCategory,String LoadingType,
                        String TotalEstimatedWeight,String noOfTruck,String curentstatus,String lastStatusDate)
    {
        this.orderID=orderID;
        this.orderDate=orderDate;
        this.sourceCity=sourceCity;
        this.pickUpCAddress=pickUpCAddress;
        this.pickUpDate = pickUpDate;
        this.destCity=destCity;
        this.dropAddress=dropAddress;
        this.dropDate = dropDate;
        this.truckType = truckType;
        this.goodsType = goodsType;
        this.GoodsCategory=GoodsCategory;
        this.LoadingType=LoadingType;
        this.TotalEstimatedWeight=TotalEstimatedWeight;
        this.noOfTruck=noOfTruck;
        // The status and its date are stored as given; no other method updates them after
        // construction.
        this.curentstatus=curentstatus;
        this.lastStatusDate=lastStatusDate;
    }
    public String getOrderID()
    {
        return orderID;
    }
    public String getSourceCity()
    {
        return sourceCity;
    }
    public String getPickUpCAddress(){
        return pickUpCAddress;
    }
    public String getOrderDate()
    {
        return orderDate;
    }
    public String getPickUpDate() {
        return pickUpDate;
    }
    public String getDestCity() {
        return destCity;
    }
    public String getDropAddress() {
        return dropAddress;
    }
    public String getDropDate() {
        return dropDate;
    }
    public String getGoodsType() {
        return goodsType;
    }

    public String getTruckType() {
        return truckType;
    }
    public String getGoodsCategory() {
        return GoodsCategory;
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
    public String getCurentstatus() {
        return curentstatus;
    }
    public String getLastStatusDate() {
        return lastStatusDate;
    }
}
