/*
 * Wrapper with one field, a MineModeOptionBtnsArea, reached through getMineModeOptionBtnsArea. The
 * field starts null until the setter runs.
 */
package com.lanvira.house1consumer.model.config.bean;

import com.lanvira.house1consumer.model.config.bean.mineModeOptionBtnsArea.MineModeOptionBtnsArea;

public class MineModeConfig {

    private MineModeOptionBtnsArea mineModeOptionBtnsArea;

    public MineModeOptionBtnsArea getMineModeOptionBtnsArea() {
        return mineModeOptionBtnsArea;
    }

    public void setMineModeOptionBtnsArea(MineModeOptionBtnsArea mineModeOptionBtnsArea) {
        this.mineModeOptionBtnsArea = mineModeOptionBtnsArea;
    }


}
