package cn.bridevex.mentor.student.entitys;

/**
 * Latest entry and unread count of the mentor and the internship messages.
 */
public class MessageNumberEntity {
    private MentorBean mentor;
    private InternshipBean internship;

    public MentorBean getMentor() {
        return mentor;
    }

    public InternshipBean getInternship() {
        return internship;
    }

    public static class MentorBean {
        private String description;
        private String time;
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

    public static class InternshipBean {
        private String description;
        private String time;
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
