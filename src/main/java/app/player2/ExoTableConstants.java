/*
 * Holds one shared string constant, TABLE_PREFIX, visible to every implementer.
 */
package app.player2;

public interface ExoTableConstants {
    public static final String TABLE_PREFIX = "ExoPlayer";
}
