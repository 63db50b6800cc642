/*
 * Empty public class that declares no fields, constructors or methods.
 */
package com.talvenix.axestrack.DashboardClasses;

public class DashboardIdle {

}
