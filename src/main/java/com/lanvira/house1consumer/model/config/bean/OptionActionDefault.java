/*
 * Jump target with three String fields, miniProgramId, miniProgramPage and jumpOption, and no
 * village list, unlike OptionAction. Values are stored as given and start null.
 */
package com.lanvira.house1consumer.model.config.bean;

public  class OptionActionDefault {

        private String miniProgramId;
        private String miniProgramPage;
        /**
         * A plain String; this class enforces no set of allowed values.
         */
        private String jumpOption;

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
    }
