package delegates;

/**
 * A delegated property of a fragment, as listed in its delegatedProperties.
 */
public interface PropertyRef {
}
