/*
 * Holds strings filled by one of two constructors. One sets mode and target; the other sets
 * applicationName, phone and platformType, and leaves mode and target null.
 */
package com.lanvira.house1consumer.model.body;

public class CodeResult {
    private String mode;
    private String target;
    private String platformType;

    private String applicationName;
    private String phone;

    /**
     * Only mode and target are set here, so applicationName, phone and platformType stay null.
     */
    public CodeResult(String mode, String target) {
        this.mode = mode;
        this.target = target;
    }

    public String getMode() {
        return mode;
    }

    public String getTarget() {
        return target;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    /**
     * The order is application name, phone, then platform type, which differs from the field order
     * above.
     */
    public CodeResult(String applicationName, String phone, String platformType) {
        this.applicationName = applicationName;
        this.phone = phone;
        this.platformType = platformType;
    }
}
