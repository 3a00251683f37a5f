/*
 * Holds a query made of three parts: a pager with start and limit integers, a filter with a text
 * value, a coordinate pair and an untyped list, and a list of property/direction sorter pairs. The
 * outer constructor takes all three parts at once, and each nested class likewise takes all its
 * values in its constructor, so none of these types has a no-argument constructor. Nothing checks
 * or copies any value, and getters return the exact references stored.
 */
package com.lanvira.house1consumer.model.bean;

import java.util.List;

public class DeliciousBean {

    private PagerBean pager;
    private FilterBean filter;
    /**
     * The list reference is stored as given, so later changes made through the caller's list show
     * up here, and a null list is kept as null.
     */
    private List<SortersBean> sorters;

    public DeliciousBean(PagerBean pager, FilterBean filter, List<SortersBean> sorters) {
        this.pager = pager;
        this.filter = filter;
        this.sorters = sorters;
    }

    public FilterBean getFilter() {
        return filter;
    }

    public PagerBean getPager() {
        return pager;
    }

    public List<SortersBean> getSorters() {
        return sorters;
    }

    public void setFilter(FilterBean filter) {
        this.filter = filter;
    }

    public void setPager(PagerBean pager) {
        this.pager = pager;
    }

    public void setSorters(List<SortersBean> sorters) {
        this.sorters = sorters;
    }

    public static class PagerBean {

        /**
         * Neither value is checked, so a negative start or a zero limit is stored as is.
         */
        private int Start;
        private int Limit;

        public PagerBean(int start, int limit) {
            Start = start;
            Limit = limit;
        }

        public int getLimit() {
            return Limit;
        }

        public int getStart() {
            return Start;
        }

        public void setLimit(int limit) {
            Limit = limit;
        }

        public void setStart(int start) {
            Start = start;
        }
    }

    public static class FilterBean {

        private String Lambda;
        private double Latitude;
        private double Longitude;
        /**
         * Declared with a wildcard, so elements can be read only as Object, and nothing but null
         * can be added through this type.
         */
        private List<?> Navigations;

        public FilterBean(String lambda, double latitude, double longitude, List<?> navigations) {
            Lambda = lambda;
            Latitude = latitude;
            Longitude = longitude;
            Navigations = navigations;
        }

        public String getLambda() {
            return Lambda;
        }

        public double getLatitude() {
            return Latitude;
        }

        public double getLongitude() {
            return Longitude;
        }

        public List<?> getNavigations() {
            return Navigations;
        }

        public void setLambda(String lambda) {
            Lambda = lambda;
        }

        public void setLatitude(double latitude) {
            Latitude = latitude;
        }

        public void setLongitude(double longitude) {
            Longitude = longitude;
        }

        public void setNavigations(List<?> navigations) {
            Navigations = navigations;
        }
    }

    public static class SortersBean {

        private String Property;
        /**
         * Direction is free text, and no set of allowed values is enforced here.
         */
        private String Direction;

        public SortersBean(String property, String direction) {
            Property = property;
            Direction = direction;
        }

        public String getDirection() {
            return Direction;
        }

        public String getProperty() {
            return Property;
        }

        public void setDirection(String direction) {
            Direction = direction;
        }

        public void setProperty(String property) {
            Property = property;
        }
    }
}
