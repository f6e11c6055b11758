package levels;

/**
 * The player's quiz level.
 */
public final class PlayerLevel {

    // The player's level, "Rookie" to "Out of this world"; read from preferences when the quiz opens.
    public static String current = "Rookie";
}
