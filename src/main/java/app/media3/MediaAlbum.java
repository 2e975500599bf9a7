/*
 * Holds an album's name, path, cover item and item list. equals and hashCode use only the path,
 * compared without regard to letter case, so albums whose paths differ only in case count as
 * equal.
 */
package app.media3;

import com.rendavel.base.service.model.MediaInfo;

import java.util.List;
import java.util.Locale;

public class MediaAlbum {
    public String name;
    public String path;
    public MediaInfo cover;
    public List<MediaInfo> images;

    @Override
    public boolean equals(Object o) {
        try {
            MediaAlbum mediaAlbum = (MediaAlbum) o;
            return this.path.equalsIgnoreCase(mediaAlbum.path);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.toUpperCase(Locale.ROOT).toLowerCase(Locale.ROOT).hashCode();
    }
}
