package cn.bridevex.mentor.student.entitys;

import java.util.List;

/**
 * A province of assets/city.json with its cities and their districts; `choose` is a UI flag.
 */
public class CityDataEntity {
    private String name;
    private boolean choose;
    private List<ChildsBeanX> childs;

    public CityDataEntity() {
    }

    public CityDataEntity(String name, boolean choose) {
        this.name = name;
        this.choose = choose;
    }

    /**
     * The pickers show an item by its toString().
     */
    @Override
    public String toString() {
        return name;
    }

    public String getName() {
        return name;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public List<ChildsBeanX> getChilds() {
        return childs;
    }

    public void setChilds(List<ChildsBeanX> childs) {
        this.childs = childs;
    }

    /**
     * A city; object_id is the region id the server uses.
     */
    public static class ChildsBeanX {
        private String name;
        private int object_id;
        private String province_name;
        private List<ChildsBean> childs;

        public String getName() {
            return name;
        }

        public int getObject_id() {
            return object_id;
        }

        public String getProvince_name() {
            return province_name;
        }

        public List<ChildsBean> getChilds() {
            return childs;
        }

        /**
         * A district or business circle.
         */
        public static class ChildsBean {
            private String name;
            private int object_id;
            private boolean choose;

            /**
             * The pickers show an item by its toString().
             */
            @Override
            public String toString() {
                return name;
            }

            public String getName() {
                return name;
            }

            public int getObject_id() {
                return object_id;
            }

            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }
        }
    }
}
