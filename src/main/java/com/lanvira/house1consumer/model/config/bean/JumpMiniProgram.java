/*
 * Bean pairing one default jump target with a list of OptionAction entries and an array of option
 * names. It only stores them and holds no selection logic.
 */
package com.lanvira.house1consumer.model.config.bean;

import java.util.List;

//指定小区跳转小程序
public class JumpMiniProgram {
    private OptionActionDefault optionActionDefault;

    private List<OptionAction> optionAction;


    /**
     * The array is returned and stored by reference. Nothing here ties its entries to optionAction
     * by index.
     */
    private String[] optionNames;

    public OptionActionDefault getOptionActionDefault() {
        return optionActionDefault;
    }

    public void setOptionActionDefault(OptionActionDefault optionActionDefault) {
        this.optionActionDefault = optionActionDefault;
    }

    public List<OptionAction> getOptionAction() {
        return optionAction;
    }

    public void setOptionAction(List<OptionAction> optionAction) {
        this.optionAction = optionAction;
    }

    public String[] getOptionNames() {
        return optionNames;
    }

    public void setOptionNames(String[] optionNames) {
        this.optionNames = optionNames;
    }



}
