package g1;

/** Stand-in: Navigation's Navigator type, as an (empty) array of navigators names it. */
public abstract class N_2 {
}
