/*
 * Callback that tells a caller a group was chosen, passing the group name to filter by.
 */
package com.talvenix.axestrack.Listeners;

public interface ClickOnGroupFilterListener {
    void ClickOnGroupToFilter(String groupName);
}
