/*
 * Resolves which mini-program jump action applies to a named option in a given village, using the
 * jump rules held in the shared ConfigManager.config. Option names listed as effect names are only
 * resolved when the village is also an effect village; any other option name is resolved for every
 * village. Resolution picks the first configured entry whose name list holds the option, then that
 * entry's first action naming the village, or a new action built from the entry's default. A null
 * result means no action: config absent, no rules, gated out, or no entry names the option.
 */
package com.lanvira.house1consumer.jump;

import android.content.Context;

import com.lanvira.house1consumer.model.config.bean.ConfigInfo;
import com.lanvira.house1consumer.model.config.bean.JumpMiniProgram;
import com.lanvira.house1consumer.model.config.bean.OptionAction;
import com.lanvira.house1consumer.util.ConfigManager;

import java.util.List;

public class OptionActionResolver {

    /**
     * Both branches below run the same search; the effect-name check only decides whether the
     * village must first pass isEffectVillageId.
     */
    public static OptionAction findOptionAction(String optionName, String villageId, Context context) {
        // Example: option "A" is an effect name but village "v9" is not an effect village, so this
        // returns null without searching.
        if (isEffectOptionName(optionName)) {
            if (isEffectVillageId(villageId)) {
                ConfigInfo config = ConfigManager.config;
                // A config that is not loaded yet, or one with an empty rule list, yields no
                // action.
                if (config == null || config.getJumpMiniProgram().size() == 0) {
                    return null;
                } else {
                    List<JumpMiniProgram> configOptionActionList = ConfigManager.config.getJumpMiniProgram();
                    for (int i = 0; i < configOptionActionList.size(); i++) {
                        // The first entry whose optionNames contains the name decides the result,
                        // because both the village match and the default return. Later entries
                        // with the same name are never examined.
                        for (int j = 0; configOptionActionList.get(i).getOptionNames() != null && j < configOptionActionList.get(i).getOptionNames().length; j++) {
                            if (configOptionActionList.get(i).getOptionNames() != null && configOptionActionList.get(i).getOptionNames()[j].equals(optionName)) {
                                for (int k = 0; k < configOptionActionList.get(i).getOptionAction().size(); k++) {
                                    for (int l = 0; l < configOptionActionList.get(i).getOptionAction().get(k).getVillageIds().length; l++) {
                                        if (configOptionActionList.get(i).getOptionAction().get(k).getVillageIds()[l].equals(villageId)) {
                                            // Actions are checked in list order, so if two actions
                                            // name the same village, the earlier one wins.
                                            return configOptionActionList.get(i).getOptionAction().get(k);
                                        }
                                    }
                                }
                                // No village-specific action matched; fall back to the option's default action.
                                OptionAction optionAction = new OptionAction();
                                // The caller gets a new OptionAction holding the default's jump
                                // option, page and id, not the default object itself.
                                optionAction.setJumpOption(configOptionActionList.get(i).getOptionActionDefault().getJumpOption());
                                optionAction.setMiniProgramPage(configOptionActionList.get(i).getOptionActionDefault().getMiniProgramPage());
                                optionAction.setMiniProgramId(configOptionActionList.get(i).getOptionActionDefault().getMiniProgramId());
                                return optionAction;

                            }
                        }
                    }
                    // Reached only when no entry lists this option name.
                    return null;
                }
            } else {
                return null;
            }
        } else {
            // Non-effect option names skip the village gate. Example: entry names ["B"] with one
            // action for villages ["v1"]; village "v1" returns that action, while "v2" gets the
            // default copy.
            ConfigInfo config = ConfigManager.config;
            if (config == null || config.getJumpMiniProgram().size() == 0) {
                return null;
            } else {
                List<JumpMiniProgram> configOptionActionList = ConfigManager.config.getJumpMiniProgram();
                for (int i = 0; i < configOptionActionList.size(); i++) {
                    for (int j = 0; configOptionActionList.get(i).getOptionNames() != null && j < configOptionActionList.get(i).getOptionNames().length; j++) {
                        if (configOptionActionList.get(i).getOptionNames() != null && configOptionActionList.get(i).getOptionNames()[j].equals(optionName)) {
                            for (int k = 0; k < configOptionActionList.get(i).getOptionAction().size(); k++) {
                                for (int l = 0; l < configOptionActionList.get(i).getOptionAction().get(k).getVillageIds().length; l++) {
                                    if (configOptionActionList.get(i).getOptionAction().get(k).getVillageIds()[l].equals(villageId)) {
                                        return configOptionActionList.get(i).getOptionAction().get(k);
                                    }
                                }
                            }
                            // No village-specific action matched; fall back to the option's default action.
                            OptionAction optionAction = new OptionAction();
                            optionAction.setJumpOption(configOptionActionList.get(i).getOptionActionDefault().getJumpOption());
                            optionAction.setMiniProgramPage(configOptionActionList.get(i).getOptionActionDefault().getMiniProgramPage());
                            optionAction.setMiniProgramId(configOptionActionList.get(i).getOptionActionDefault().getMiniProgramId());
                            return optionAction;

                        }
                    }
                }
                return null;
            }
        }
    }

    /**
     * Membership test against the effect option names; false while config is null.
     */
    public static boolean isEffectOptionName(String optionName) {
        ConfigInfo config = ConfigManager.config;
        if (config != null) {
            return config.getJumpMiniProgramEffectVillage().getOptionEffectNames().contains(optionName);
        } else {
            return false;
        }
    }

    /**
     * Callers pass either an option name or a village id, so either list counts.
     */
    public static boolean isEffective(String optionNameOrVillageId) {
        // Example: "A" counts if it is an effect option name even when it is no effect village id,
        // and the reverse also holds.
        return isEffectOptionName(optionNameOrVillageId) || isEffectVillageId(optionNameOrVillageId);
    }

    /**
     * Membership test against the effect village ids; false while config is null.
     */
    public static boolean isEffectVillageId(String villageId) {
        ConfigInfo config = ConfigManager.config;
        if (config != null) {
            return config.getJumpMiniProgramEffectVillage().getEffectVillageIds().contains(villageId);
        }
        return false;
    }
}
