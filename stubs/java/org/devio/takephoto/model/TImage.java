// Stand-in for TakePhoto (org.devio.takephoto, not served here): one picked or taken image, as a file path.
package org.devio.takephoto.model;

import java.io.Serializable;

public class TImage implements Serializable {
    private final String originalPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    /** The app-private file the picked or taken image was copied to. */
    public String getOriginalPath() {
        return originalPath;
    }
}
