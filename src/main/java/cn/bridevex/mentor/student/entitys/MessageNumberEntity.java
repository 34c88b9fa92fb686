/*
 * Pairs two NumberBean summaries, one for mentor messages and one for internship messages; each
 * getter returns the stored bean, or null when unset.
 */
package cn.bridevex.mentor.student.entitys;

/**
 * Latest entry and unread count of the mentor and the internship messages.
 */
public class MessageNumberEntity {
    private NumberBean mentor;
    private NumberBean internship;

    public NumberBean getMentor() {
        return mentor;
    }

    public NumberBean getInternship() {
        return internship;
    }

    public static class NumberBean {
        private String description;
        private String time;
        /**
         * A primitive int, so a missing count reads as 0.
         */
        private int number;

        public String getDescription() {
            return description;
        }

        public String getTime() {
            return time;
        }

        public int getNumber() {
            return number;
        }
    }
}
