/*
 * Keeps short string histories in SharedPreferences as one comma-joined string per file name and
 * key, with each entry followed by a comma. saveSearchHistory moves a new or repeated entry to the
 * front and caps the list at ten. getSearchHistory splits the string back into a list, and
 * clearAtName removes one entry and rewrites the rest through saveSearchHistoryList, which blanks
 * the key with clear first. Entries cannot contain commas, since the comma is the only separator.
 * All writes use commit, which writes synchronously.
 */
package cn.bridevex.mentor.student.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.bridevex.mentor.student.application.App;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SaveRecordUtil {

    //SharePreferences存储 指定键对应的数组。
    private static void saveSearchHistoryList(List<String> stringList, String mXmlName, String mKey) {
        clear(mXmlName, mKey);
        SharedPreferences sp = App.getContext().getSharedPreferences(mXmlName, Context.MODE_PRIVATE);
        StringBuffer stringBuffer = new StringBuffer();
        // 用一个StringBuffer对象，存储list中的搜索记录，采用,分割
        for (String item : stringList) {
            // Each entry gets a trailing comma, so [a, b] is stored as "a,b,", and an empty list
            // stores an empty string.
            stringBuffer.append(item + ",");
        }
        SharedPreferences.Editor et = sp.edit();
        // 把StringBuffer信息写入xml文件中
        et.putString(mKey, stringBuffer.toString());
        // 提交更改
        et.commit();
    }

    //插入一条数据
    public static void saveSearchHistory(String key, String mXmlName, String mKey) {
        SharedPreferences sp = App.getContext().getSharedPreferences(mXmlName, Context.MODE_PRIVATE);
        // Empty or null values are never stored.
        if (TextUtils.isEmpty(key)) {
            // 搜索值为空时不保存
            return;
        }
        String values = sp.getString(mKey, "");
        // String.split drops trailing empty strings, so "a,b," reads back as [a, b], while an
        // empty stored value gives one empty element.
        String[] items = values.split(",");
        List<String> list = new ArrayList<String>(Arrays.asList(items));
        SharedPreferences.Editor et = sp.edit();
        if (list.size() > 0) {
            // 遍历list，重复则去除
            for (int i = 0; i < list.size(); i++) {
                if (key.equals(list.get(i))) {
                    // Only the first match is removed before the loop stops, because this same
                    // step keeps the stored list free of duplicates.
                    list.remove(i);
                    break;
                }
            }
            // 把新的搜索记录插入到最前面
            list.add(0, key);
            // list中数据多于10条，移除最后的数据
            if (list.size() > 10) {
                // With ten stored entries, adding an eleventh drops the oldest one at the end, so
                // at most ten are kept.
                list.remove(list.size() - 1);
            }
            StringBuilder stringBuffer = new StringBuilder();
            // 用一个StringBuilder对象，存储list中的搜索记录，采用,分割
            for (int i = 0; i < list.size(); i++) {
                stringBuffer.append(list.get(i) + ",");
            }
            // 把StringBuilder信息写入xml文件中
            et.putString(mKey, stringBuffer.toString());
            // 提交更改
            et.commit();
        } else {
            // 初始化时，直接将其加入
            et.putString(mKey, key + ",");
            et.commit();
        }
    }

    // 移除一条数据
    public static void clearAtName(String name, String mXmlName, String mKey) {
        List<String> names = getSearchHistory(mXmlName, mKey);
        for (String str : names) {
            if (name.equals(str)) {
                // The break right after the removal is needed, since continuing a for-each over a
                // list that was just changed can throw ConcurrentModificationException.
                names.remove(str);
                break;
            }
        }
        saveSearchHistoryList(names, mXmlName, mKey);
    }

    // 获取存储的历史搜索记录列表
    public static List<String> getSearchHistory(String mXmlName, String mKey) {
        SharedPreferences sp = App.getContext().getSharedPreferences(mXmlName, Context.MODE_PRIVATE);
        String values = sp.getString(mKey, "");
        String[] items = values.split(",");
        List<String> list = new ArrayList<String>(Arrays.asList(items));
        // An empty stored value splits into a single empty string, which is cleared so callers get
        // an empty list rather than one blank entry.
        if (list.size() == 1 && list.get(0).equals("")) {
            // 当列表中的值为空时，清理元素，避免显示问题
            list.clear();
        }
        return list;
    }

    //清空list
    public static void clear(String mXmlName, String mKey) {
        //清空table
        SharedPreferences sp = App.getContext().getSharedPreferences(mXmlName, Context.MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        // The key is set to an empty string rather than removed, and getSearchHistory reads that
        // as an empty list.
        et.putString(mKey, "");
        et.commit();
    }

}
