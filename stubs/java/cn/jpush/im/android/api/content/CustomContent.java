// Stand-in for the JMessage IM SDK (cn.jpush.im): custom message content, a set of string fields.
package cn.jpush.im.android.api.content;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import cn.jpush.im.android.api.enums.ContentType;

public class CustomContent extends MessageContent {
    private final Map<String, String> values = new LinkedHashMap<>();

    public CustomContent(Map<String, String> values) {
        this.values.putAll(values);
    }

    /** The custom fields as one JSON object, e.g. {"content":"...","type":"4"}. */
    public String toJson() {
        return new Gson().toJson(values);
    }

    @Override
    public ContentType getContentType() {
        return ContentType.custom;
    }
}
