/*
 * Holds the option lists the pickers offer, as fetched from the server and stored whole as JSON by
 * DataSharedPreferences. Most item types reuse GeneralEntity's object_id and name. Those extending
 * ChooseBean add a choose flag that screens toggle, and because saving serializes every field, a
 * bean saved after such a change keeps the flag on the next read. Position data arrives flat and
 * is turned into a tree with the addlist methods. Salary is a single range object rather than a
 * list.
 */
package cn.bridevex.mentor.student.entitys;

import java.util.ArrayList;
import java.util.List;

/**
 * The app-wide configuration (config/find), kept by DataSharedPreferences; `choose` flags are UI state.
 */
public class ConfigurationEntity {
    /**
     * A long, so it can hold numbers beyond the int range; it is 0 when the key is missing.
     */
    private long version;
    private List<DegreeBean> degree;
    private List<IndustryBean> industry;
    private List<ScaleBean> scale;
    private List<PhaseBean> phase;
    private List<PositionBean> position;
    /**
     * One object, not a list. It is null when the key is absent, so reading its bounds needs a
     * null check first.
     */
    private SalaryBean salary;
    private List<SkillsBean> skills;
    private List<ProjectTypeBean> project_type;

    public long getVersion() {
        return version;
    }

    public List<DegreeBean> getDegree() {
        return degree;
    }

    public List<IndustryBean> getIndustry() {
        return industry;
    }

    public List<ScaleBean> getScale() {
        return scale;
    }

    public List<PhaseBean> getPhase() {
        return phase;
    }

    public List<PositionBean> getPosition() {
        return position;
    }

    public SalaryBean getSalary() {
        return salary;
    }

    public List<SkillsBean> getSkills() {
        return skills;
    }

    public List<ProjectTypeBean> getProject_type() {
        return project_type;
    }

    /**
     * An id and a name that a list can mark as chosen.
     */
    public static class ChooseBean extends GeneralEntity {
        /**
         * Not part of the server's option data. It is false after parsing unless the JSON carries
         * it, and false from both constructors.
         */
        private boolean choose;

        public ChooseBean() {
        }

        /**
         * Builds an option in code instead of parsing it; the id stays a string, as in
         * GeneralEntity.
         */
        public ChooseBean(String object_id, String name) {
            super(object_id, name);
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }

    /**
     * The only ChooseBean subclass here that can be built with an id and a name, so degree options
     * can be made in code.
     */
    public static class DegreeBean extends ChooseBean {

        public DegreeBean() {
        }

        public DegreeBean(String object_id, String name) {
            super(object_id, name);
        }

        /**
         * The pickers show an item by its toString().
         */
        @Override
        public String toString() {
            return getName();
        }
    }

    /**
     * Adds nothing to ChooseBean, and neither do ScaleBean and PhaseBean below; the distinct types
     * only keep the three lists from mixing in code.
     */
    public static class IndustryBean extends ChooseBean {
    }

    public static class ScaleBean extends ChooseBean {
    }

    public static class PhaseBean extends ChooseBean {
    }

    /**
     * Salary range in thousands.
     */
    public static class SalaryBean {
        /**
         * For example, start 3 and end 20 stand for 3,000 to 20,000. Both ints are 0 when their
         * keys are missing.
         */
        private int start;
        private int end;

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }
    }

    public static class SkillsBean extends ChooseBean {
        private int type;

        public int getType() {
            return type;
        }
    }

    /**
     * Extends GeneralEntity rather than ChooseBean, so a project type carries no choose flag.
     */
    public static class ProjectTypeBean extends GeneralEntity {

        /**
         * The pickers show an item by its toString().
         */
        @Override
        public String toString() {
            return getName();
        }
    }

    /**
     * A major found by search/school: object_id and name, as GeneralEntity.
     */
    public static class ProfessionalsBean extends GeneralEntity {
    }

    /**
     * One node of the position tree as the server sends it flat (pid "0" = top level);
     * PositionActivity rebuilds the tree into item2/item3.
     */
    public static class PositionBean {
        private String object_id;
        private String name;
        private String pid;
        private int level;
        /**
         * Null until the JSON supplies it or addlist first runs, so a top-level node with no
         * children returns null rather than an empty list.
         */
        private List<Item2Bean> item2;

        public PositionBean() {
        }

        public PositionBean(String object_id, String name, String pid) {
            this.object_id = object_id;
            this.name = name;
            this.pid = pid;
        }

        /**
         * Creates the list on first use and then appends. There is no duplicate check, so
         * rebuilding the tree into nodes that already hold children adds those children a second
         * time.
         */
        public void addlist(Item2Bean item) {
            if (item2 == null) {
                item2 = new ArrayList<>();
            }
            item2.add(item);
        }

        public String getObject_id() {
            return object_id;
        }

        public String getName() {
            return name;
        }

        public String getPid() {
            return pid;
        }

        public int getLevel() {
            return level;
        }

        public List<Item2Bean> getItem2() {
            return item2;
        }

        /**
         * A second-level node. Unlike its parent, it has setters and a choose flag, so code can
         * copy a flat node's id, name and pid into it and mark it selected.
         */
        public static class Item2Bean {
            private String object_id;
            private String name;
            private String pid;
            private boolean choose;
            private List<Item3Bean> item3;

            /**
             * Same lazy creation and lack of a duplicate check as PositionBean.addlist, one level
             * down.
             */
            public void addlist(Item3Bean item) {
                if (item3 == null) {
                    item3 = new ArrayList<>();
                }
                item3.add(item);
            }

            public String getObject_id() {
                return object_id;
            }

            public void setObject_id(String object_id) {
                this.object_id = object_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }

            public List<Item3Bean> getItem3() {
                return item3;
            }

            /**
             * A leaf of the tree: it has no children list and no choose flag.
             */
            public static class Item3Bean {
                private String object_id;
                private String name;
                private String pid;

                public String getObject_id() {
                    return object_id;
                }

                public void setObject_id(String object_id) {
                    this.object_id = object_id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getPid() {
                    return pid;
                }

                public void setPid(String pid) {
                    this.pid = pid;
                }
            }
        }
    }
}
