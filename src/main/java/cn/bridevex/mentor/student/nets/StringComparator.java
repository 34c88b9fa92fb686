/*
 * Orders strings with String.compareTo, case-sensitively by UTF-16 code unit; a null argument
 * throws NullPointerException.
 */
package cn.bridevex.mentor.student.nets;

import java.util.Comparator;

/**
 * 对 Set 集合中的字符串进行比较的比较器
 */
class StringComparator implements Comparator<String> {
    final Net net;

    StringComparator(Net mainNet) {
        this.net = mainNet;
    }

    @Override
    public int compare(String o1, String o2) {

        return o1.compareTo(o2);
    }

}
