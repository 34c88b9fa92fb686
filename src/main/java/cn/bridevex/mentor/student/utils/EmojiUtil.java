package cn.bridevex.mentor.student.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji offered by the chat's emoji panel, as Unicode code points (the panel turns each into
 * text with Character.toChars): the Unicode "Emoticons" block, U+1F600 to U+1F64F.
 */
public class EmojiUtil {

    public static final List<Integer> emojiMap = new ArrayList<>();

    static {
        for (int codePoint = 0x1F600; codePoint <= 0x1F64F; codePoint++) {
            emojiMap.add(codePoint);
        }
    }
}
