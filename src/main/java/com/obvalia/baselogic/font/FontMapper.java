package com.obvalia.baselogic.font;

/**
 * Maps a font path asked for to the font path that is used.
 */
public interface FontMapper {
    String map(String fontPath);
}
