/*
 * Layout bean with five String values. Gap and row height each have a separate _Android field, and
 * nothing here falls back from one to the other.
 */
package com.lanvira.house1consumer.model.config.bean.mineModeOptionBtnsArea;

public  class OptionBtnsConfig {

        /**
         * Held as text, so a count such as 4 must be parsed by the reader; zero, negative or
         * non-numeric values are not rejected.
         */
        private String countPerRow;
        private String rightLeftGap;
        /**
         * Independent of rightLeftGap; setting one leaves the other null.
         */
        private String rightLeftGap_Android;
        private String rowHeight;
        private String rowHeight_Android;

        public String getCountPerRow() {
            return countPerRow;
        }

        public void setCountPerRow(String countPerRow) {
            this.countPerRow = countPerRow;
        }

        public String getRightLeftGap() {
            return rightLeftGap;
        }

        public void setRightLeftGap(String rightLeftGap) {
            this.rightLeftGap = rightLeftGap;
        }

        public String getRightLeftGap_Android() {
            return rightLeftGap_Android;
        }

        public void setRightLeftGap_Android(String rightLeftGap_Android) {
            this.rightLeftGap_Android = rightLeftGap_Android;
        }

        public String getRowHeight() {
            return rowHeight;
        }

        public void setRowHeight(String rowHeight) {
            this.rowHeight = rowHeight;
        }

        public String getRowHeight_Android() {
            return rowHeight_Android;
        }

        public void setRowHeight_Android(String rowHeight_Android) {
            this.rowHeight_Android = rowHeight_Android;
        }
    }
