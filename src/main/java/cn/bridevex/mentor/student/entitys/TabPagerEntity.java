package cn.bridevex.mentor.student.entitys;

import com.leo.afbaselibrary.uis.adapters.TabEntity;

/**
 * A tab of the tab screens: its title (CompanyInfoDetailsActivity keeps a picture URL there) and its index.
 */
public class TabPagerEntity implements TabEntity {
    private String title;
    private int type;

    public TabPagerEntity(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }
}
