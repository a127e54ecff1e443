/*
 * Stand-in for the DSBridge library (not served): how native code answers a call from the page.
 */
package wendu.dsbridge;

public interface CompletionHandler {
    /**
     * The library's interface is generic and also has complete() and setProgressData, but here
     * only a String result can be sent.
     */
    void complete(String value);
}
