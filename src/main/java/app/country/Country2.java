package app.country;

/** The flag of a country, by its ISO code. */
public enum Country2 {
    DE,
    NL,
    US,
    JP
}
