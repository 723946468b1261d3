package com.dorvirio.aidyeing.model;

/**
 * One banner page: the image URL to load.
 */
public class BannerBean {
    public String imageUrl;

    public BannerBean(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
