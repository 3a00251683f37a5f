/*
 * Bean for a button area: a String hidden flag, one OptionBtnsConfig and a list of OptionBtnsAct
 * entries, each held as given.
 */
package com.lanvira.house1consumer.model.config.bean.mineModeOptionBtnsArea;

import java.util.List;

public class MineModeOptionBtnsArea {

        /**
         * The flag is a String, not a boolean, so any text is stored and reading it is left to the
         * caller. getIsHidden yields the JavaBeans property isHidden.
         */
        private String isHidden;
        private OptionBtnsConfig optionBtnsConfig;
        private List<OptionBtnsAct> optionBtnsAct;

        public String getIsHidden() {
            return isHidden;
        }

        public void setIsHidden(String isHidden) {
            this.isHidden = isHidden;
        }

        public OptionBtnsConfig getOptionBtnsConfig() {
            return optionBtnsConfig;
        }

        public void setOptionBtnsConfig(OptionBtnsConfig optionBtnsConfig) {
            this.optionBtnsConfig = optionBtnsConfig;
        }

        public List<OptionBtnsAct> getOptionBtnsAct() {
            return optionBtnsAct;
        }

        public void setOptionBtnsAct(List<OptionBtnsAct> optionBtnsAct) {
            this.optionBtnsAct = optionBtnsAct;
        }


    }
