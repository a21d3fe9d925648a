/*
 * Holds what a share needs: a title, a description, a web page address, a mini-program path and
 * id, and a thumbnail given either as a local resource id or as an image string. Two int selectors
 * choose the share kind and the scene. Implementing Serializable lets the whole object be written
 * by Java serialization, and every field is a string or an int.
 */
package com.syvolio.main.entity;

import java.io.Serializable;

/**
 * 微信分享内容：shareType 3 为网页，其余为小程序（path + miniProgramID）；scene 为分享场景；
 * 缩略图取 localSource（本地资源，非 0 时）或 thumbData（图片地址）
 */
public class ShareEntity implements Serializable {
    private String title;
    private String description;
    private String webpageUrl;
    private String path;
    private String miniProgramID;
    private String thumbData;
    /**
     * An unset value reads 0, which is the value the class comment treats as having no local
     * resource.
     */
    private int localSource;
    /**
     * An unset value reads 0, which is not 3. A share built without an explicit type therefore
     * falls into the non-web branch described above.
     */
    private int shareType;
    private int scene;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getWebpageUrl() {
        return webpageUrl;
    }

    public void setWebpageUrl(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMiniProgramID() {
        return miniProgramID;
    }

    public void setMiniProgramID(String miniProgramID) {
        this.miniProgramID = miniProgramID;
    }

    public String getThumbData() {
        return thumbData;
    }

    public void setThumbData(String thumbData) {
        this.thumbData = thumbData;
    }

    public int getLocalSource() {
        return localSource;
    }

    public void setLocalSource(int localSource) {
        this.localSource = localSource;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }
}
