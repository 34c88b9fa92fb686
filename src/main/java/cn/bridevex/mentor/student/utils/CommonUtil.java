package cn.bridevex.mentor.student.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.bridevex.mentor.student.application.App;
import cn.bridevex.mentor.student.entitys.ChatMessageEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Small view helpers plus the app-wide state that lives only in memory: the city the lists are
 * filtered by (city / cityId), the located city (defaultcity / defaultcityId) and the chat video
 * row handed to PlayVideoActivity.
 */
public class CommonUtil {

    /** Filter city; "" until located or chosen (ScreeningPoupwDialog compares it with equals). */
    private static String city = "";
    private static int cityId;
    /** Located city, the target of the filters' "reset". */
    private static String defaultcity = "";
    private static int defaultcityId;

    private static ChatMessageEntity mimgentity;

    /**
     * The view's text as a String, never null.
     */
    public static String getEditText(TextView textView) {
        CharSequence text = textView.getText();
        return text == null ? "" : text.toString();
    }

    public static boolean editTextIsEmpty(TextView textView) {
        return getEditText(textView).isEmpty();
    }

    /**
     * Focuses the field and shows the soft keyboard. Screens call this from their init, before the
     * window has focus, so the keyboard request waits a moment.
     */
    public static void openKeyBoard(final Context context, final EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }, 200);
    }

    public static String getCity() {
        return city;
    }

    public static void setCity(String city) {
        CommonUtil.city = city == null ? "" : city;
    }

    public static int getCityId() {
        return cityId;
    }

    public static void setCityId(int cityId) {
        CommonUtil.cityId = cityId;
    }

    public static String getDefaultcity() {
        return defaultcity;
    }

    public static void setDefaultcity(String defaultcity) {
        CommonUtil.defaultcity = defaultcity == null ? "" : defaultcity;
    }

    public static int getDefaultcityId() {
        return defaultcityId;
    }

    public static void setDefaultcityId(int defaultcityId) {
        CommonUtil.defaultcityId = defaultcityId;
    }

    public static ChatMessageEntity getMimgentity() {
        return mimgentity;
    }

    public static void setMimgentity(ChatMessageEntity mimgentity) {
        CommonUtil.mimgentity = mimgentity;
    }

    /**
     * Saves the bitmap as a JPEG in the cache folder and returns the file (its path is what the
     * chat list shows as a video thumbnail). On a write error the returned file may be missing.
     */
    public static File compressImage(Bitmap bitmap) {
        File dir = new File(App.getContext().getCacheDir(), "thumb");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        return file;
    }

    /**
     * Seconds as "HH:mm:ss", each part two digits at least (3725 gives 01:02:05), the same text
     * as ChooseVideoFragment.formattedTime.
     */
    public static String formattedTime(long second) {
        return String.format(Locale.US, "%02d:%02d:%02d", second / 3600, second % 3600 / 60, second % 60);
    }

    /**
     * The text with every occurrence of the keyword (matched literally) in the given colour, like
     * AddProfessionalActivity.matcherSearchText for a single keyword.
     */
    public static SpannableString matcherSearchText(int color, String text, String keyword) {
        SpannableString ss = new SpannableString(text);
        if (TextUtils.isEmpty(keyword)) {
            return ss;
        }
        Matcher matcher = Pattern.compile(Pattern.quote(keyword)).matcher(ss);
        while (matcher.find()) {
            ss.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }
}
