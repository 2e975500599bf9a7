package font;

/**
 * Marks a screen whose views take the app's custom font.
 */
public interface CustomFontSupport {
}
