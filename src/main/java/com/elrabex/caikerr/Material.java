/*
 * Holds one file entry as plain fields: display text, path, a selection flag, sizes, an id, a
 * type, upload state, progress, a timestamp string and an int flag. It moves between components as
 * a Parcelable. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order and types, and each boolean travels as a single byte.
 */
package com.elrabex.caikerr;

import android.os.Parcel;
import android.os.Parcelable;

public class Material implements Parcelable {
    private String logo;
    private String title;
    private String time;
    private String filePath;
    private boolean checked;//是否选中
    private long fileSize;
    private long fileId;
    private long uploadedSize;
    private int fileType;
    private boolean uploaded;
    private int progress;
    private String timeStamps;
    private int flag;

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setUploadedSize(long uploadedSize) {
        this.uploadedSize = uploadedSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setTimeStamps(String timeStamps) {
        this.timeStamps = timeStamps;
    }

    /**
     * Android rebuilds instances from a Parcel through this static CREATOR field, which here is a
     * MaterialCreator.
     */
    public final static Creator<Material> CREATOR = new MaterialCreator();

    @Override
    public String toString() {
        // Prints every field, using the labels mLogo, isChecked and MaterialBean as they stand.
        return "MaterialBean{" +
                "mLogo='" + logo + '\'' +
                ", title='" + title + '\'' +
                ", time='" + time + '\'' +
                ", filePath='" + filePath + '\'' +
                ", isChecked=" + checked +
                ", fileSize=" + fileSize +
                ", fileId=" + fileId +
                ", uploadedSize=" + uploadedSize +
                ", fileType=" + fileType +
                ", uploaded=" + uploaded +
                ", progress=" + progress +
                ", timeStamps='" + timeStamps + '\'' +
                ", flag='" + flag + '\'' +
                '}';
    }

    public Material() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A new field has to be added at
     * the same position in both methods.
     */
    protected Material(Parcel parcel) {
        logo = parcel.readString();
        title = parcel.readString();
        time = parcel.readString();
        filePath = parcel.readString();
        // Any non-zero byte reads back as true.
        checked = parcel.readByte() != 0;
        fileSize = parcel.readLong();
        fileId = parcel.readLong();
        uploadedSize = parcel.readLong();
        fileType = parcel.readInt();
        uploaded = parcel.readByte() != 0;
        progress = parcel.readInt();
        timeStamps = parcel.readString();
        flag = parcel.readInt();
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        parcel.writeString(this.logo);
        parcel.writeString(this.title);
        parcel.writeString(this.time);
        parcel.writeString(this.filePath);
        // Written as 1 or 0 so the constructor's non-zero test restores the value.
        parcel.writeByte((byte) (checked ? 1 : 0));
        parcel.writeLong(this.fileSize);
        parcel.writeLong(this.fileId);
        parcel.writeLong(this.uploadedSize);
        parcel.writeInt(this.fileType);
        parcel.writeByte((byte) (uploaded ? 1 : 0));
        parcel.writeInt(this.progress);
        parcel.writeString(this.timeStamps);
        parcel.writeInt(this.flag);
    }
}
