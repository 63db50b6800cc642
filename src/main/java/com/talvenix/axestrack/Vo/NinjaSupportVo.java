/*
 * Mutable holder for one support ticket, with a getter and setter per field and no validation.
 * Each setter stores its argument unchanged, so Status accepts any int, not only 0 or 1, and
 * Entrytime is kept as text that is never parsed here.
 */
package com.talvenix.axestrack.Vo;

/**
 * One support ticket: its id, issue, details, remarks, entry time and status (0 open, 1 done).
 */
public class NinjaSupportVo {

    private int ID;
    private String Issue;
    private String Details;
    private String Remarks;
    private String Entrytime;
    /**
     * Like ID, this defaults to 0 until set, so a freshly built object reads as an open ticket
     * with id 0.
     */
    private int Status;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getIssue() {
        return Issue;
    }

    public void setIssue(String issue) {
        Issue = issue;
    }

    public String getDetails() {
        return Details;
    }

    public void setDetails(String details) {
        Details = details;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getEntrytime() {
        return Entrytime;
    }

    public void setEntrytime(String entrytime) {
        Entrytime = entrytime;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }
}
