/*
 * Holds a startend string and a list of nested endBean entries that addlist fills one at a time.
 * Both classes return their startend from toString, so a list of either prints as its labels.
 */
package cn.bridevex.mentor.student.entitys;

import java.util.ArrayList;
import java.util.List;

public class MonthlySalaryEntity {
    private String startend;
    /**
     * Stays null until addlist or setEnd runs, so getEnd can return null.
     */
    private List<endBean> end;


    /**
     * Creates the list on the first call and then appends, keeping duplicates and null items.
     */
    public void addlist(endBean item) {
        if (end == null) {
            end = new ArrayList<>();
        }
        end.add(item);
    }

    public MonthlySalaryEntity(String startend) {
        this.startend = startend;
    }

    public String getStartend() {
        return startend;
    }

    public void setStartend(String startend) {
        this.startend = startend;
    }

    public List<endBean> getEnd() {
        return end;
    }

    /**
     * Stores the given list itself, so later addlist calls append to that caller's list.
     */
    public void setEnd(List<endBean> end) {
        this.end = end;
    }

    @Override
    public String toString() {
        return startend;
    }

    public static class endBean {
        private String startend;

        public endBean(String startend) {
            this.startend = startend;
        }

        public String getStartend() {
            return startend;
        }

        public void setStartend(String startend) {
            this.startend = startend;
        }

        @Override
        public String toString() {
            return startend;
        }
    }
}
