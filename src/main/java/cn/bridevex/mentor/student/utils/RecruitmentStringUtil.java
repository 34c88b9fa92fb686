/*
 * Turns a message into a SpannableString whose first occurrence of a keyword is an underlined
 * xff6300-coloured link; tapping it opens ProfessionalDetailsActivity with the id under the extra
 * key value_1. setTelUrl puts the result into a TextView and installs LinkMovementMethod, without
 * which the span would not receive taps. Taps within 400 ms of the previous one are dropped
 * through a static timestamp shared by every link this class creates.
 */
package cn.bridevex.mentor.student.utils;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.uis.activitys.user.professional.ProfessionalDetailsActivity;

public class RecruitmentStringUtil {


    /**
     * keyword must occur in s, since indexOf returns -1 otherwise and setSpan rejects that range;
     * only the first occurrence is linked.
     */
    public static SpannableString zhuanHuanTelUrl(final Context context, String s, String id, String keyword) {
        SpannableString spanableInfo = new SpannableString(s);
        spanableInfo.setSpan(new ClickableSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // 设置颜色
                ds.setColor(context.getResources().getColor(R.color.xff6300));
                // 设置下划线
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(final View widget) {
                if (!RecruitmentStringUtil.beFastClick()) {
                    Intent intent = new Intent(context, ProfessionalDetailsActivity.class);
                    intent.putExtra("value_1", id);
                    context.startActivity(intent);
                }
            }
        }, s.indexOf(keyword), s.indexOf(keyword) + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    public static void setTelUrl(final Context context, TextView tvMsg, String msg, final String id, String keyword) {
        tvMsg.setText(zhuanHuanTelUrl(context, msg, id, keyword));
        tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static long mLastClickTime;

    /**
     * Every call stores its time, even a rejected one. Calls at 1000, 1300 and 1800 ms return
     * false, true, false: 300 ms is under 400, 500 is not. The first call compares against 0 and
     * returns false.
     */
    public static boolean beFastClick() {
        long time = System.currentTimeMillis();
        boolean flag = (time - mLastClickTime) < 400;
        mLastClickTime = time;
        return flag;
    }

}
