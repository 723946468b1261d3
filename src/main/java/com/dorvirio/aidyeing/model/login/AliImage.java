package com.dorvirio.aidyeing.model.login;

/**
 * Upload credentials for one avatar image and the URL the image gets once uploaded.
 */
public class AliImage {
    public String UploadAuth;
    public String UploadAddress;
    public String ImageURL;
}
