// Stand-in for the JMessage IM SDK (cn.jpush.im): prompt (system hint) content. No path of the
// stand-in creates prompts; the type is here for the chat screen's handler.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

public class PromptContent extends MessageContent {
    public enum PromptType {
        retract_prompt
    }

    private final PromptType promptType;
    private final String promptText;

    public PromptContent(PromptType promptType, String promptText) {
        this.promptType = promptType;
        this.promptText = promptText;
    }

    public PromptType getPromptType() {
        return promptType;
    }

    public String getPromptText() {
        return promptText;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.prompt;
    }
}
