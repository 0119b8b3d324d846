package generated;

import dagger.hilt.internal.GeneratedComponent;

/** Stand-in: Hilt's marker of a generated component. */
public interface GeneratedMarker extends GeneratedComponent {
}
