package g0;

/** Stand-in for Compose's PositionCalculator (internal there): maps local positions to the screen. */
public interface x_2 {
}
