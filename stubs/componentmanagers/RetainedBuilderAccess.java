package componentmanagers;

/** Stand-in: Hilt's entry point to the activity-retained component builder, as the root component implements it. */
public interface RetainedBuilderAccess {
}
