/*
 * Groups a paging window, a filter and a list of sort rules into one object, each held in its own
 * nested static class. Every value is stored as passed, with no checks and no copy of the sorters
 * list. A null or empty part stays as given, and each setter replaces its part outright.
 */
package com.lanvira.house1consumer.model.body;

import java.util.List;

public class DeliciousMeBean {

    private FilterBean filter;
    private PagerBean pager;
    private List<SortersBean> sorters;

    /**
     * The parameter order is pager, filter, sorters, not the order the fields are declared in.
     */
    public DeliciousMeBean(PagerBean pager, FilterBean filter, List<SortersBean> sorters) {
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

    public static class FilterBean {

        private String Lambda;
        /**
         * The wildcard type accepts a list of any element type, and nothing here reads or checks
         * the elements.
         */
        private List<?> Navigations;

        public FilterBean(String lambda, List<?> navigations) {
            Lambda = lambda;
            Navigations = navigations;
        }

        public String getLambda() {
            return Lambda;
        }

        public List<?> getNavigations() {
            return Navigations;
        }

        public void setLambda(String Lambda) {
            this.Lambda = Lambda;
        }

        public void setNavigations(List<?> Navigations) {
            this.Navigations = Navigations;
        }
    }

    public static class PagerBean {

        private int Limit;
        private int Start;

        /**
         * Start comes before limit, and both are stored unchecked; for example new PagerBean(20,
         * 10) gives Start 20 and Limit 10, and zero or negative values pass through.
         */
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

        public void setLimit(int Limit) {
            this.Limit = Limit;
        }

        public void setStart(int Start) {
            this.Start = Start;
        }
    }

    public static class SortersBean {

        private String Direction;
        private String Property;

        /**
         * Property comes first, then direction, and the direction string is kept as is, not
         * checked against any fixed set of values.
         */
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

        public void setDirection(String Direction) {
            this.Direction = Direction;
        }

        public void setProperty(String Property) {
            this.Property = Property;
        }
    }
}
