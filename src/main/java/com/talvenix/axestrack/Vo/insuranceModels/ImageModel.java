package com.talvenix.axestrack.Vo.insuranceModels;

import java.io.Serializable;

/**
 * One uploaded insurance image: its title, stored URL, remark and status. Serializable because it
 * travels inside AwsImagesContainer.
 */
public class ImageModel implements Serializable {

    private String title;
    private String url;
    private String remark;
    private int status;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
