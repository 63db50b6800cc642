// Stand-in for the Cashfree SDK's CFErrorResponse: why a checkout did not end paid.
package com.cashfree.pg.core.api.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class CFErrorResponse {
    private final String status;
    private final String code;
    private final String message;

    public CFErrorResponse(String status, String code, String message) {
        this.status = status;
        this.code = code;
        this.message = message;
    }

    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put("status", status);
            json.put("code", code);
            json.put("message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
