package player;

/** The audio player a host page may hand to a web bridge. */
public interface AudioPlayerManager {
}
