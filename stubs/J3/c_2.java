package J3;

/**
 * Stand-in for the WireGuard tunnel library's key-format exception (the library is not served):
 * thrown when a key's text is malformed.
 */
public class c_2 extends Exception {
    public c_2() {
        super("Malformed key");
    }
}
