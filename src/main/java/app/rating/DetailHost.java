package app.rating;

/**
 * Marks the entry detail screen as the host of the rating dialogs.
 */
public interface DetailHost {
}
