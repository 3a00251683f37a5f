/*
 * Root configuration bean grouping a Theme, a version String, a MineModeConfig, one
 * JumpMiniProgramEffectVillage and a list of JumpMiniProgram entries. Each field has a get/set
 * pair. The class holds no logic: every field starts null, and each setter stores the passed
 * reference as is.
 */
package com.lanvira.house1consumer.model.config.bean;

import java.util.List;

public class ConfigInfo {

    private Theme theme;
    /**
     * Kept as a String, so version values are never parsed or compared here.
     */
    private String configVersion;
    private MineModeConfig mineModeConfig;

    private JumpMiniProgramEffectVillage jumpMiniProgramEffectVillage;

    /**
     * The getter hands back this same list, so changes made through it show up in this object.
     */
    private List<JumpMiniProgram> jumpMiniProgram;
    public Theme getTheme() {
        return theme;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    public String getConfigVersion() {
        return configVersion;
    }

    public void setConfigVersion(String configVersion) {
        this.configVersion = configVersion;
    }

    public MineModeConfig getMineModeConfig() {
        return mineModeConfig;
    }

    public void setMineModeConfig(MineModeConfig mineModeConfig) {
        this.mineModeConfig = mineModeConfig;
    }


    public void setJumpMiniProgramEffectVillage(JumpMiniProgramEffectVillage jumpMiniProgramEffectVillage) {
        this.jumpMiniProgramEffectVillage = jumpMiniProgramEffectVillage;
    }

    public void setJumpMiniProgram(List<JumpMiniProgram> jumpMiniProgram) {
        this.jumpMiniProgram = jumpMiniProgram;
    }

    public JumpMiniProgramEffectVillage getJumpMiniProgramEffectVillage() {
        return jumpMiniProgramEffectVillage;
    }

    public List<JumpMiniProgram> getJumpMiniProgram() {
        return jumpMiniProgram;
    }


}
