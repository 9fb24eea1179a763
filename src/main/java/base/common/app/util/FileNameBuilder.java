/*
 * Maps names to Files inside one folder under the storage root in App.storage.
 */
package base.common.app.util;

import com.obdeno.suanshu.App;

import java.io.File;

/**
 * Files in a folder under the app's storage root.
 */
public class FileNameBuilder {

    private final File dir;

    public FileNameBuilder(String dirName) {
        // getRootPath ends in a slash, so dirName becomes a subfolder; App.onCreate must have set
        // storage first.
        dir = new File(App.storage.getRootPath() + dirName);
    }

    public File build(String name) {
        dir.mkdirs();
        return new File(dir, name);
    }

    /**
     * The last segment of the URL's path, without its extension.
     */
    public static String getNameFromUrl(String url) {
        String path = android.net.Uri.parse(url).getLastPathSegment();
        int dot = path.lastIndexOf('.');
        // dot > 0 keeps a name that only starts with a dot whole; "math.apk" becomes "math".
        return dot > 0 ? path.substring(0, dot) : path;
    }
}
