package wireguard;

/**
 * Stand-in for the WireGuard tunnel library's key-format exception (the library is not served):
 * thrown when a key's text is malformed.
 */
public class KeyFormatException extends Exception {
    /**
     * Carries no key format or type, unlike the library's.
     */
    public KeyFormatException() {
        super("Malformed key");
    }
}
