// Stand-in for Tencent's old TUIKit com.tencent.qcloud.uikit.operation.message.UIKitRequestDispatcher:
// hands a request to the model registered under its name and returns that model's answer (null when no
// model of that name is registered or it does not know the action).
package com.tencent.qcloud.uikit.operation.message;

import java.util.HashMap;
import java.util.Map;

public class UIKitRequestDispatcher {
    public interface UIKitRequestHandler {
        Object handleRequest(UIKitRequest request);
    }

    private static final UIKitRequestDispatcher INSTANCE = new UIKitRequestDispatcher();
    private final Map<String, UIKitRequestHandler> handlers = new HashMap<>();

    public static UIKitRequestDispatcher getInstance() {
        return INSTANCE;
    }

    public void registerHandler(String model, UIKitRequestHandler handler) {
        handlers.put(model, handler);
    }

    public Object dispatchRequest(UIKitRequest request) {
        UIKitRequestHandler handler = handlers.get(request.getModel());
        return handler == null ? null : handler.handleRequest(request);
    }
}
