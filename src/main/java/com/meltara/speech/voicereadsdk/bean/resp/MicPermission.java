/*
 * Holds the four texts of a permission prompt, fixed at construction.
 */
package com.meltara.speech.voicereadsdk.bean.resp;

/**
 * The texts of a permission prompt.
 */
public class MicPermission {

    /**
     * Final with no setters, so changing any text means building a new instance.
     */
    private final String title;
    private final String tip;
    private final String btn;
    private final String cancelBtn;

    public MicPermission(String title, String tip, String btn, String cancelBtn) {
        this.title = title;
        this.tip = tip;
        this.btn = btn;
        this.cancelBtn = cancelBtn;
    }

    public String getTitle() { return title; }
    public String getTip() { return tip; }
    public String getBtn() { return btn; }
    public String getCancelBtn() { return cancelBtn; }
}
