/*
 * Stand-in for the Tencent IM SDK (runs only on a device with its native libraries and Tencent's
 * IM cloud): a file sent in a message, named by its path on the device. Sending reads its size.
 */
package com.tencent.imsdk;

public class TIMFileElem extends TIMElem {
    private String path;
    private String fileName;
    private long fileSize;

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /** The bytes that were sent. */
    public long getFileSize() {
        return fileSize;
    }

    void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }
}
