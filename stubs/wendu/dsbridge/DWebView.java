/*
 * Stand-in for the DSBridge library's web view (not served). The page calls native methods through
 * the "_dsbridge" JavaScript interface: call(method, args) with args {"data": ..., "_dscbstub":
 * callback}; a method taking a CompletionHandler answers later by calling the page's callback, any
 * other answers at once with {"code":0,"data":...}. Native code calls the page's handlers with
 * callHandler; the page hands their results back through returnValue(id, value).
 */
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    private final Map<String, Object> javascriptObjects = new HashMap<>();
    private final Map<Integer, OnReturnValue> returnHandlers = new HashMap<>();
    private int callId;

    public DWebView(Context context) {
        this(context, null);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the bridge is registered here, whereas the library's web view also turns on
        // JavaScript and DOM storage in its settings, so whoever uses this view must enable
        // JavaScript before the page can reach "_dsbridge".
        addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    public void setJavascriptInterface(Object object) {
        addJavascriptObject(object, "");
    }

    public void addJavascriptObject(Object object, String namespace) {
        javascriptObjects.put(namespace == null ? "" : namespace, object);
    }

    public void callHandler(String method, Object[] args, OnReturnValue handler) {
        int id = ++callId;
        returnHandlers.put(id, handler);
        JSONObject message = new JSONObject();
        try {
            message.put("method", method);
            message.put("callbackId", id);
            message.put("data", new JSONArray(Arrays.asList(args)).toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        // The library queues native calls until the page's bridge script has initialised, but this
        // stub evaluates the message at once, so the page script must already be loaded.
        evaluate("window._handleMessageFromNative(" + message + ")");
    }

    private void evaluate(final String script) {
        post(() -> evaluateJavascript(script, null));
    }

    private class Bridge {
        @JavascriptInterface
        public String call(String name, String argStr) throws Exception {
            int dot = name.lastIndexOf('.');
            Object target = javascriptObjects.get(dot < 0 ? "" : name.substring(0, dot));
            String methodName = name.substring(dot + 1);
            JSONObject args = new JSONObject(argStr);
            final String callback = args.optString("_dscbstub");
            Object data = args.opt("data");
            for (Method method : target == null ? new Method[0] : target.getClass().getMethods()) {
                if (!method.getName().equals(methodName) || !method.isAnnotationPresent(JavascriptInterface.class)) {
                    continue;
                }
                Class<?>[] types = method.getParameterTypes();
                Object arg = types[0] == JSONObject.class && !(data instanceof JSONObject) ? new JSONObject() : data;
                if (types.length == 2) {
                    method.invoke(target, arg, (CompletionHandler) value ->
                            evaluate(callback + "(" + JSONObject.quote(value) + ")"));
                    return new JSONObject().put("code", 0).toString();
                }
                return new JSONObject().put("code", 0).put("data", method.invoke(target, arg)).toString();
            }
            return new JSONObject().put("code", -1).put("data", "no method " + name).toString();
        }

        @JavascriptInterface
        public void returnValue(int id, String value) {
            OnReturnValue handler = returnHandlers.remove(id);
            if (handler != null) {
                handler.onValue(value);
            }
        }
    }
}
