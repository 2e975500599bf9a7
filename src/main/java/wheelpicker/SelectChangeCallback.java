package wheelpicker;

/**
 * Handed to the pickers for selection changes; nothing calls a member of it.
 */
public interface SelectChangeCallback {
}
