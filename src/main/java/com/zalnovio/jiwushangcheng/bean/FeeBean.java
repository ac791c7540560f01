/*
 * A fee type you can pick: title is its label and checked says whether it is picked.
 */
package com.zalnovio.jiwushangcheng.bean;

/**
 * Fee types to choose from.
 */
public class FeeBean {

    public static class FeesBean {
        public String title;
        public boolean checked;

        public boolean isChecked() {
            return checked;
        }
    }
}
