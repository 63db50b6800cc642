/*
 * Callback contract receiving a quote id, a policy index and selected covers, all as strings.
 */
package com.talvenix.axestrack.CustomObserver;

public interface FrequentQuotesListInterface {
    void callback(String quoteId, String policyIndex, String selectedCovers);
}
