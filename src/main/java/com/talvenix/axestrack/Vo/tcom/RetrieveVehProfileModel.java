/*
 * Carries a vehicle profile response parsed by Gson: the outer object holds a list under the JSON
 * key "Table", and each Table entry holds one vehicle's record with every value kept as a String.
 * Parsing fills the fields straight from JSON keys through @SerializedName, so the Java field
 * names may differ from the wire names. Callers read the list with getTable and then each record's
 * getters, while the setters only store values and never check them.
 */
package com.talvenix.axestrack.Vo.tcom;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RetrieveVehProfileModel {
    @SerializedName("Table")
    @Expose
    private List<Table> table = null;

    /**
     * Returns the stored list reference itself, so changes made through it are seen by every
     * holder of this model.
     */
    public List<Table> getTable() {
        return table;
    }

    /**
     * Keeps the caller's list as given, without copying it, and passing null clears the records.
     */
    public void setTable(List<Table> table) {
        this.table = table;
    }

    public class Table {

        /**
         * Ids arrive as text rather than numbers, so comparing or looking them up needs string
         * equality or an explicit parse by the caller.
         */
        @SerializedName("company_id")
        @Expose
        private String companyId;
        @SerializedName("vehicle_id")
        @Expose
        private String vehicleId;
        @SerializedName("group_id")
        @Expose
        private String groupId;
        @SerializedName("user_id")
        @Expose
        private String userId;
        @SerializedName("driver")
        @Expose
        private String driver;
        @SerializedName("mobile")
        @Expose
        private String mobile;
        @SerializedName("modelyear")
        @Expose
        private String modelyear;
        @SerializedName("registernum")
        @Expose
        private String registernum;
        /**
         * Each id key is paired with a display name key (make_id with makename, and likewise for
         * model, body type, work industry and delivery mode); both are stored separately and
         * nothing here keeps them consistent.
         */
        @SerializedName("make_id")
        @Expose
        private String makeId;
        @SerializedName("makename")
        @Expose
        private String makename;
        @SerializedName("model_id")
        @Expose
        private String modelId;
        @SerializedName("modelname")
        @Expose
        private String modelname;
        @SerializedName("bodytype_id")
        @Expose
        private String bodytypeId;
        @SerializedName("bodytype")
        @Expose
        private String bodytype;
        @SerializedName("workindustry_id")
        @Expose
        private String workindustryId;
        @SerializedName("workindustry")
        @Expose
        private String workindustry;
        @SerializedName("deliverymode_id")
        @Expose
        private String deliverymodeId;
        @SerializedName("deliverymode")
        @Expose
        private String deliverymode;
        /**
         * Capacity is kept as raw text, so any unit or number format is whatever the response
         * sends.
         */
        @SerializedName("capacity")
        @Expose
        private String capacity;
        @SerializedName("permittype")
        @Expose
        private String permittype;
        @SerializedName("permitstates")
        @Expose
        private String permitstates;
        /**
         * Dates for the rc, insurance, fitness, permit and pollution documents are plain strings
         * with no parsing, so their format is set by the server and any date arithmetic belongs to
         * the caller.
         */
        @SerializedName("rcdate")
        @Expose
        private String rcdate;
        /**
         * Image fields hold the raw string value from the response, and nothing here loads, checks
         * or resolves it.
         */
        @SerializedName("rcimage")
        @Expose
        private String rcimage;
        @SerializedName("insdate")
        @Expose
        private String insdate;
        @SerializedName("insimage")
        @Expose
        private String insimage;
        @SerializedName("fitnessdate")
        @Expose
        private String fitnessdate;
        @SerializedName("fitnessimage")
        @Expose
        private String fitnessimage;
        @SerializedName("vehimage")
        @Expose
        private String vehimage;

        /**
         * The permit and pollution pairs follow the same date-and-image layout as the ones above
         * and are filled by the same JSON mapping.
         */
        @SerializedName("permitimage")
        @Expose
        private String permitimage;
        @SerializedName("permitdate")
        @Expose
        private String permitdate;
        @SerializedName("pollutionimage")
        @Expose
        private String pollutionimage;
        @SerializedName("pollutiondate")
        @Expose
        private String pollutiondate;

        /**
         * vehicle_name is separate from registernum, and either may come back null on its own when
         * its key is absent.
         */
        @SerializedName("vehicle_name")
        @Expose
        private String vehicleName;

        /**
         * Getters return the field as parsed and setters overwrite it with no trimming or
         * validation, so an empty string and null stay distinct.
         */
        public String getVehicleName() {
            return vehicleName;
        }

        public void setVehicleName(String vehicleName) {
            this.vehicleName = vehicleName;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getVehicleId() {
            return vehicleId;
        }

        public void setVehicleId(String vehicleId) {
            this.vehicleId = vehicleId;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getDriver() {
            return driver;
        }

        public void setDriver(String driver) {
            this.driver = driver;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getModelyear() {
            return modelyear;
        }

        public void setModelyear(String modelyear) {
            this.modelyear = modelyear;
        }

        public String getRegisternum() {
            return registernum;
        }

        public void setRegisternum(String registernum) {
            this.registernum = registernum;
        }

        public String getMakeId() {
            return makeId;
        }

        public void setMakeId(String makeId) {
            this.makeId = makeId;
        }

        public String getMakename() {
            return makename;
        }

        public void setMakename(String makename) {
            this.makename = makename;
        }

        public String getModelId() {
            return modelId;
        }

        public void setModelId(String modelId) {
            this.modelId = modelId;
        }

        public String getModelname() {
            return modelname;
        }

        public void setModelname(String modelname) {
            this.modelname = modelname;
        }

        public String getBodytypeId() {
            return bodytypeId;
        }

        public void setBodytypeId(String bodytypeId) {
            this.bodytypeId = bodytypeId;
        }

        public String getBodytype() {
            return bodytype;
        }

        public void setBodytype(String bodytype) {
            this.bodytype = bodytype;
        }

        public String getWorkindustryId() {
            return workindustryId;
        }

        public void setWorkindustryId(String workindustryId) {
            this.workindustryId = workindustryId;
        }

        public String getWorkindustry() {
            return workindustry;
        }

        public void setWorkindustry(String workindustry) {
            this.workindustry = workindustry;
        }

        public String getDeliverymodeId() {
            return deliverymodeId;
        }

        public void setDeliverymodeId(String deliverymodeId) {
            this.deliverymodeId = deliverymodeId;
        }

        public String getDeliverymode() {
            return deliverymode;
        }

        public void setDeliverymode(String deliverymode) {
            this.deliverymode = deliverymode;
        }

        public String getCapacity() {
            return capacity;
        }

        public void setCapacity(String capacity) {
            this.capacity = capacity;
        }

        public String getPermittype() {
            return permittype;
        }

        public void setPermittype(String permittype) {
            this.permittype = permittype;
        }

        public String getPermitstates() {
            return permitstates;
        }

        public void setPermitstates(String permitstates) {
            this.permitstates = permitstates;
        }

        /**
         * Returns the date text exactly as received; for example, a response without rcdate yields
         * null here, not an empty string.
         */
        public String getRcdate() {
            return rcdate;
        }

        public void setRcdate(String rcdate) {
            this.rcdate = rcdate;
        }

        public String getRcimage() {
            return rcimage;
        }

        public void setRcimage(String rcimage) {
            this.rcimage = rcimage;
        }

        public String getInsdate() {
            return insdate;
        }

        public void setInsdate(String insdate) {
            this.insdate = insdate;
        }

        public String getInsimage() {
            return insimage;
        }

        public void setInsimage(String insimage) {
            this.insimage = insimage;
        }

        public String getFitnessdate() {
            return fitnessdate;
        }

        public void setFitnessdate(String fitnessdate) {
            this.fitnessdate = fitnessdate;
        }

        public String getFitnessimage() {
            return fitnessimage;
        }

        public void setFitnessimage(String fitnessimage) {
            this.fitnessimage = fitnessimage;
        }

        /**
         * Returns the vehicle picture value as sent, or null when the key was absent.
         */
        public String getVehimage() {
            return vehimage;
        }

        public void setVehimage(String vehimage) {
            this.vehimage = vehimage;
        }

        public String getPermitimage() {
            return permitimage;
        }

        public void setPermitimage(String permitimage) {
            this.permitimage = permitimage;
        }

        public String getPermitdate() {
            return permitdate;
        }

        public void setPermitdate(String permitdate) {
            this.permitdate = permitdate;
        }

        public String getPollutionimage() {
            return pollutionimage;
        }

        public void setPollutionimage(String pollutionimage) {
            this.pollutionimage = pollutionimage;
        }

        public String getPollutiondate() {
            return pollutiondate;
        }

        /**
         * Setters can be called in any order because no field depends on another, so updating an
         * id without its matching name leaves the two out of step.
         */
        public void setPollutiondate(String pollutiondate) {
            this.pollutiondate = pollutiondate;
        }
    }
}
