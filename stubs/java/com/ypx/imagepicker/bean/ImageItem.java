// Stand-in for ypx ImagePicker's ImageItem: one picked image (a local file path, or a server URL for
// images set by the app) with the source Uri, MIME type and size that were read.
package com.ypx.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    private long id;
    private String path, uri, mimeType;
    private int width, height;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public String toString() {
        return "ImageItem{id=" + id + ", path=" + path + ", uri=" + uri + ", mimeType=" + mimeType + ", " + width + "x" + height + "}";
    }
}
