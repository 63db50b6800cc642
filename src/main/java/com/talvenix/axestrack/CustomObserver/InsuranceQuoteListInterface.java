/*
 * Callback contract receiving a vehicle, a user id, a policy index, email, mobile, insurance
 * company and monthly EMI.
 */
package com.talvenix.axestrack.CustomObserver;

public interface InsuranceQuoteListInterface {
    void callback(String vehicle, Integer insuranceQuoteUserID, Integer insurancePolicyIndex, String email, String mobile, String insuranceCompany, String monthlyEmi);
}
