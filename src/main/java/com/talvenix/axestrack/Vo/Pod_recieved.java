/*
 * Serializable proof-of-delivery record with public fields and no constructor logic. Unset strings
 * stay null, and the numeric fields start at zero.
 */
package com.talvenix.axestrack.Vo;

import java.io.Serializable;

public class Pod_recieved implements Serializable {
    public long tracknumb;
    public String invoice;
    public String pod_imgurl;
    public String pod_signurl;
    public String pod_dttime;
    public String pod_remark;
    public String pod_uploaddttime;
    public String pod_diffproductqty,pod_shortqty,pod_openqty,pod_badqualityqty,pod_otherissue;
    public int pod_recstatus;
}
