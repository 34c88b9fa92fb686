package cn.bridevex.mentor.student.entitys;

/**
 * A picture or video on the device (not JSON); duration in ms. `choose` is a UI flag.
 */
public class TCVideoFileInfo {
    private String filePath;
    private long duration;
    private boolean choose;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
