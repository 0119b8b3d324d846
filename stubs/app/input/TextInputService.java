package app.input;

/** Stand-in for Compose's PlatformTextInputService, of which only the type is used here. */
public interface TextInputService {
}
