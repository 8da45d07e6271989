// Stand-in for com.esafirm.imagepicker.model.Image of the esafirm image picker (JitPack only, not
// on Maven Central): a picked image, of which the app reads the file path.
package com.esafirm.imagepicker.model;

public class Image {

    private final String path;

    public Image(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
