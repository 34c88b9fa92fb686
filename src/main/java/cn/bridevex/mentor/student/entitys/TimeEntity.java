/*
 * Holds a Year string with an optional list of MothBean entries, each wrapping one moth string.
 * Both types return their string from toString.
 */
package cn.bridevex.mentor.student.entitys;

import java.util.List;

public class TimeEntity {
    private String Year;
    /**
     * Null until setMoth is called; there is no add helper, so the whole list is set at once.
     */
    private List<MothBean> moth;

    @Override
    public String toString() {
        return Year;
    }

    public TimeEntity(String year) {
        Year = year;
    }

    public String getYear() {
        return Year;
    }

    public void setYear(String year) {
        Year = year;
    }

    public List<MothBean> getMoth() {
        return moth;
    }

    public void setMoth(List<MothBean> moth) {
        this.moth = moth;
    }

    public static class MothBean {
        private String moth;

        public MothBean(String moth) {
            this.moth = moth;
        }

        public String getMoth() {
            return moth;
        }

        public void setMoth(String moth) {
            this.moth = moth;
        }

        @Override
        public String toString() {
            return moth;
        }
    }
}
