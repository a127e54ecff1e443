/*
 * Stand-in for the DSBridge library (not served): receives what a page handler returns.
 */
package wendu.dsbridge;

public interface OnReturnValue {
    /**
     * The library's interface is generic in the value type, but here it is plain Object.
     */
    void onValue(Object value);
}
