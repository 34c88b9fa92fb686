package cn.bridevex.mentor.student.constants;

public class Constants {

    /**
     * The documents the login and settings screens open; the name is the page title.
     */
    public enum AgreementType {
        AGREEMENT("用户协议"),
        PRIVACY("隐私政策");

        private final String name;

        AgreementType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
