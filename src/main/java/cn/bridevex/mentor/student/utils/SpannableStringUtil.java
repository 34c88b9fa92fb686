/*
 * Builds a SpannableString in which each link text from a list of LinkMessageText.LinksBean
 * becomes a clickable span in colorAccent without underline. Tapping a span opens
 * AssistantActivity with the fixed title 官方助手 as value_1 and that bean's link as value_2.
 * setTelUrl puts the result into a TextView and installs LinkMovementMethod so the spans receive
 * taps.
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
import cn.bridevex.mentor.student.entitys.LinkMessageText;
import cn.bridevex.mentor.student.uis.activitys.chat.AssistantActivity;

import java.util.List;

public class SpannableStringUtil {


    public static SpannableString zhuanHuanTelUrl(final Context context, String s , List<LinkMessageText.LinksBean> linksBeans) {
        SpannableString spanableInfo = new SpannableString(s);
        if (linksBeans.size()>0){
            for (int i = 0;i<linksBeans.size();i++){
                // finalI copies the loop index so the anonymous span can capture it and later read
                // the link of its own bean.
                int finalI = i;
                // Each bean's text must occur in s; only its first occurrence is spanned, so two
                // beans with the same text cover the same range.
                spanableInfo.setSpan(new ClickableSpan() {

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // 设置颜色
                        ds.setColor(context.getResources().getColor(R.color.colorAccent));
                        // 设置下划线
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(final View widget) {
                        String weburl = linksBeans.get(finalI).getLink();
                        Intent intent = new Intent(context, AssistantActivity.class);
                        intent.putExtra("value_1", "官方助手");
                        intent.putExtra("value_2", weburl);
                        context.startActivity(intent);
                    }
                }, s.indexOf(linksBeans.get(i).getText()), s.indexOf(linksBeans.get(i).getText()) + linksBeans.get(i).getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spanableInfo;
    }


    public static void setTelUrl(final Context context, TextView tvMsg, String msg , List<LinkMessageText.LinksBean> linksBeans) {
        tvMsg.setText(zhuanHuanTelUrl(context,msg,linksBeans));
        tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
