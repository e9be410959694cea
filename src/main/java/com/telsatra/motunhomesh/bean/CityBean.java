/*
 * Models a two-level place tree: CityBean wraps one DataBean whose children are provinces, and
 * each province holds its own list of cities. Both list levels start empty, so walking a freshly
 * built tree finds no entries instead of a null list. The top-level data field stays null until it
 * is set. Provinces and cities each carry an id and a name as strings.
 */
package com.telsatra.motunhomesh.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * City tree: provinces (ChildrenBeanX) holding cities (ChildrenBean).
 */
public class CityBean {

    /**
     * Has no initializer, so getData() returns null until setData runs; check it before reaching
     * the children.
     */
    private DataBean data;

    public CityBean() {
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Root of the city tree.
     */
    public static class DataBean {

        private List<ChildrenBeanX> children = new ArrayList<>();

        public DataBean() {
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBeanX> children) {
            this.children = children;
        }

        /**
         * A province, shown directly by the options picker (hence toString).
         */
        public static class ChildrenBeanX {

            private String id;
            private String name;
            /**
             * Each province owns its city list; getChildren returns that same list, so adding to
             * it changes the province.
             */
            private List<ChildrenBean> children = new ArrayList<>();

            public ChildrenBeanX() {
            }

            /**
             * Returns the name as is, so a province whose name was never set prints as null in the
             * picker.
             */
            @Override
            public String toString() {
                return name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            /**
             * A city.
             */
            public static class ChildrenBean {

                private String id;
                private String name;

                public ChildrenBean() {
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
