/*
 * Jump target bean with the same three String fields as OptionActionDefault plus a villageIds
 * array. The two classes share no supertype, so a change to one does not reach the other.
 */
package com.lanvira.house1consumer.model.config.bean;

public  class OptionAction {

        private String miniProgramId;
        private String miniProgramPage;
        private String jumpOption;
        /**
         * The array is kept by reference: the getter returns it and the setter stores it without
         * copying.
         */
        private String[] villageIds;

        public String getMiniProgramId() {
            return miniProgramId;
        }

        public void setMiniProgramId(String miniProgramId) {
            this.miniProgramId = miniProgramId;
        }

        public String getMiniProgramPage() {
            return miniProgramPage;
        }

        public void setMiniProgramPage(String miniProgramPage) {
            this.miniProgramPage = miniProgramPage;
        }

        public String getJumpOption() {
            return jumpOption;
        }

        public void setJumpOption(String jumpOption) {
            this.jumpOption = jumpOption;
        }

        public String[] getVillageIds() {
            return villageIds;
        }

        public void setVillageIds(String[] villageIds) {
            this.villageIds = villageIds;
        }
    }
