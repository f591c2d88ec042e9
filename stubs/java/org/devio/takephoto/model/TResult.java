// Stand-in for TakePhoto (org.devio.takephoto, not served here): the images one pick or capture gave.
package org.devio.takephoto.model;

import java.io.Serializable;
import java.util.ArrayList;

public class TResult implements Serializable {
    private final ArrayList<TImage> images;

    public TResult(ArrayList<TImage> images) {
        this.images = images;
    }

    public ArrayList<TImage> getImages() {
        return images;
    }
}
