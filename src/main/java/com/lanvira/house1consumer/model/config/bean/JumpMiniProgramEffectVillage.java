/*
 * Bean holding an error message plus two String lists, set and read through plain accessors with
 * no checks.
 */
package com.lanvira.house1consumer.model.config.bean;

import java.util.List;

public class JumpMiniProgramEffectVillage {
    private String errMessage;
    private List<String> optionEffectNames;
    /**
     * Ids are kept as Strings in a list, and duplicates and nulls are accepted. The getter returns
     * the stored list itself.
     */
    private List<String> effectVillageIds;

    public String getErrMessage() {
        return errMessage;
    }

    public List<String> getOptionEffectNames() {
        return optionEffectNames;
    }

    public List<String> getEffectVillageIds() {
        return effectVillageIds;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    public void setOptionEffectNames(List<String> optionEffectNames) {
        this.optionEffectNames = optionEffectNames;
    }

    public void setEffectVillageIds(List<String> effectVillageIds) {
        this.effectVillageIds = effectVillageIds;
    }



}
