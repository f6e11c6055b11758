package support;

/**
 * A named int constant.
 */
public final class IntConstant {
    public final int value;

    /**
     * One object per constant; its value never changes.
     */
    public IntConstant(int value) {
        this.value = value;
    }
}
