package welcome;

/**
 * The name the home screen saves as the player's level.
 */
public final class UserName {
    /**
     * Kept as given, with no check for null or empty.
     */
    public final String name;

    public UserName(String name) {
        this.name = name;
    }
}
