/*
 * Empty request type; Gson writes an instance as an empty JSON object.
 */
package com.talvenix.axestrack.Model;

public class HomeDataRequest {
}
