package com.circle.common.baserx;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * A failure reported by the server: a reply whose code is not 0, or an HTTP error. The message is
 * the server's text.
 */
public class ServerException extends RuntimeException {

    private final int code;

    public ServerException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Turns an HTTP error into a ServerException carrying the HTTP status and the "msg" (or OAuth
     * "error_description") of the JSON error body.
     */
    static ServerException fromHttp(HttpException e) {
        String msg = null;
        Response<?> response = e.response();
        try {
            if (response != null && response.errorBody() != null) {
                JsonElement json = new JsonParser().parse(response.errorBody().string());
                if (json.isJsonObject()) {
                    msg = text(json.getAsJsonObject(), "msg");
                    if (msg == null) {
                        msg = text(json.getAsJsonObject(), "error_description");
                    }
                }
            }
        } catch (Exception ignored) {
            // Not JSON: fall through to the status text.
        }
        if (msg == null) {
            msg = "服务器错误(" + e.code() + ")";
        }
        return new ServerException(e.code(), msg);
    }

    private static String text(JsonObject object, String name) {
        JsonElement element = object.get(name);
        if (element == null || !element.isJsonPrimitive() || element.getAsString().isEmpty()) {
            return null;
        }
        return element.getAsString();
    }
}
