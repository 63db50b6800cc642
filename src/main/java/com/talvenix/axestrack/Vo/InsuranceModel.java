/*
 * Collects the inputs for one vehicle insurance request: registration number, city and date, a
 * manufacturer entry, make, fuel type, gross weight, insurance type, a new-insurance flag, an RC
 * image, nested images, no-claim bonus, a preferred insurer, and the previous policy's insurer,
 * IDV, expiry and add-ons. Every setter returns this, so callers can fill it in one chain, such as
 * new InsuranceModel().setRegNum(r).setMake(m). With no constructor, every field starts as null,
 * including the Boolean flag.
 */
package com.talvenix.axestrack.Vo;

public class InsuranceModel {
    private String RegNum;
    private String RtoRegCity;
    private String RegDate;
    /**
     * Stores a whole manufacturer entry, including its model list, rather than just an id.
     */
    private DataVehManufacurer.Vehmanufacturer vehmanufacturer;
    private String Make;
    private String FuelType;
    private String GrossWeight;
    private String InsuranceType;
    /**
     * A boxed Boolean, so it is null until set; unboxing it in a condition before setNewInsurance
     * is called throws NullPointerException.
     */
    private Boolean NewInsurance;
    private String RC_Image;
    /**
     * Here Images means the nested InsuranceModel.Images declared below, which shadows the
     * top-level Images class of this package; passing the top-level type to setImages does not
     * compile.
     */
    private Images images;
    private String NoClaimBonus;
    /**
     * Holds the chosen Insurer entry itself, with its id and name.
     */
    private DataInsurer.Insurer prefInsurer;
    private String prevInsurername;
    private String prevInsuranceIDV;
    private String prevInsuranceExpirydate;
    private String addons;

    public String getRegNum() {
        return RegNum;
    }

    public InsuranceModel setRegNum(String regNum) {
        RegNum = regNum;
        return this;
    }

    public String getRtoRegCity() {
        return RtoRegCity;
    }

    public InsuranceModel setRtoRegCity(String rtoRegCity) {
        RtoRegCity = rtoRegCity;
        return this;
    }

    public String getRegDate() {
        return RegDate;
    }

    public InsuranceModel setRegDate(String regDate) {
        RegDate = regDate;
        return this;
    }

    public DataVehManufacurer.Vehmanufacturer getVehmanufacturer() {
        return vehmanufacturer;
    }

    public InsuranceModel setVehmanufacturer(DataVehManufacurer.Vehmanufacturer vehmanufacturer) {
        this.vehmanufacturer = vehmanufacturer;
        return this;
    }

    public String getMake() {
        return Make;
    }

    public InsuranceModel setMake(String make) {
        Make = make;
        return this;
    }

    public String getFuelType() {
        return FuelType;
    }

    public InsuranceModel setFuelType(String fuelType) {
        FuelType = fuelType;
        return this;
    }

    public String getInsuranceType() {
        return InsuranceType;
    }

    public InsuranceModel setInsuranceType(String insuranceType) {
        InsuranceType = insuranceType;
        return this;
    }

    public Boolean getNewInsurance() {
        return NewInsurance;
    }

    public InsuranceModel setNewInsurance(Boolean newInsurance) {
        NewInsurance = newInsurance;
        return this;
    }

    public String getRC_Image() {
        return RC_Image;
    }

    public InsuranceModel setRC_Image(String RC_Image) {
        this.RC_Image = RC_Image;
        return this;
    }

    public Images getImages() {
        return images;
    }

    public InsuranceModel setImages(Images images) {
        this.images = images;
        return this;
    }

    public String getNoClaimBonus() {
        return NoClaimBonus;
    }

    public InsuranceModel setNoClaimBonus(String noClaimBonus) {
        NoClaimBonus = noClaimBonus;
        return this;
    }

    public String getPrevInsurername() {
        return prevInsurername;
    }

    public InsuranceModel setPrevInsurername(String prevInsurername) {
        this.prevInsurername = prevInsurername;
        return this;
    }

    public String getPrevInsuranceIDV() {
        return prevInsuranceIDV;
    }

    public InsuranceModel setPrevInsuranceIDV(String prevInsuranceIDV) {
        this.prevInsuranceIDV = prevInsuranceIDV;
        return this;
    }

    public String getPrevInsuranceExpirydate() {
        return prevInsuranceExpirydate;
    }

    public InsuranceModel setPrevInsuranceExpirydate(String prevInsuranceExpirydate) {
        this.prevInsuranceExpirydate = prevInsuranceExpirydate;
        return this;
    }

    public String getAddons() {
        return addons;
    }

    public InsuranceModel setAddons(String addons) {
        this.addons = addons;
        return this;
    }

    public String getGrossWeight() {
        return GrossWeight;
    }

    public InsuranceModel setGrossWeight(String grossWeight) {
        GrossWeight = grossWeight;
        return this;
    }

    public DataInsurer.Insurer getPrefInsurer() {
        return prefInsurer;
    }

    public InsuranceModel setPrefInsurer(DataInsurer.Insurer prefInsurer) {
        this.prefInsurer = prefInsurer;
        return this;
    }

    /**
     * A non-static inner class with package-private access and private fields that have no
     * accessors; each instance needs an enclosing InsuranceModel, as in model.new Images().
     */
    class Images {
        private String IdImage;
        private String RcImage;
        private String PrevInsuranceImage;
    }
}
