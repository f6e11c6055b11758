package levels;

/**
 * The level the score screen saves for the player.
 */
public final class LevelUpdate {
    /**
     * Final: a different level needs a new object.
     */
    public final String level;

    public LevelUpdate(String level) {
        this.level = level;
    }
}
