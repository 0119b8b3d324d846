package text;

/** Stand-in for Compose's PositionCalculator (internal there): maps local positions to the screen. */
public interface PositionCalculator {
}
