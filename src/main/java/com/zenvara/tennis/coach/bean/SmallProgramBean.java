/*
 * Carries the settings for sharing a mini program and implements Parcelable so it can be passed
 * between Android components. writeToParcel and the Parcel constructor must handle the same eight
 * values in the same order. from and imgBitmap are never written, so a copy rebuilt from a Parcel
 * has from equal to -1 and a null imgBitmap.
 */
package com.zenvara.tennis.coach.bean;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 小程序分享类
 */
public class SmallProgramBean implements Parcelable {
    public int from = -1;//预留参数

    private String webpageUrl;//webpageUrl是小程序低端的分享地址
    private String userName;//小程序的id
    private String path;//小程序的具体地址
    private String title;//分享的标题
    private String description;//分享的描述
    private String imgurl;//分享的小程序图片网络地址
    private int drawable;//分享的小程序图片
    /**
     * Not parceled and not included in toString, so it lasts only on the original instance.
     */
    private Bitmap imgBitmap;
    public boolean isLarge;

    public SmallProgramBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: six strings, then drawable, then one byte
     * for isLarge. Inserting or reordering a field on one side only shifts every later read. Field
     * initializers run first, so from is -1 afterwards.
     */
    protected SmallProgramBean(Parcel in) {
        webpageUrl = in.readString();
        userName = in.readString();
        path = in.readString();
        title = in.readString();
        description = in.readString();
        imgurl = in.readString();
        drawable = in.readInt();
        // Any nonzero byte counts as true, which matches the 1 or 0 written in writeToParcel.
        isLarge = in.readByte() != 0;
    }

    public Bitmap getImgBitmap() {
        return imgBitmap;
    }

    public void setImgBitmap(Bitmap imgBitmap) {
        this.imgBitmap = imgBitmap;
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel and to make typed
     * arrays; newArray returns an array of nulls of the given size.
     */
    public static final Creator<SmallProgramBean> CREATOR = new Creator<SmallProgramBean>() {
        @Override
        public SmallProgramBean createFromParcel(Parcel in) {
            return new SmallProgramBean(in);
        }

        @Override
        public SmallProgramBean[] newArray(int size) {
            return new SmallProgramBean[size];
        }
    };

    public String getWebpageUrl() {
        return webpageUrl;
    }

    public void setWebpageUrl(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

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

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    @Override
    public String toString() {
        return "SmallProgramBean{" +
                "webpageUrl='" + webpageUrl + '\'' +
                ", userName='" + userName + '\'' +
                ", path='" + path + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", imgurl='" + imgurl + '\'' +
                ", drawable=" + drawable +
                '}';
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(webpageUrl);
        dest.writeString(userName);
        dest.writeString(path);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(imgurl);
        dest.writeInt(drawable);
        dest.writeByte((byte) (isLarge ? 1 : 0));
    }
}
