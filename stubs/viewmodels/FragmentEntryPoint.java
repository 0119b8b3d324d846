package viewmodels;

/** Stand-in: Hilt's entry point to the fragment component builder; the app has no fragments. */
public interface FragmentEntryPoint {
}
