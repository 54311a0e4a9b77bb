/*
 * Process-wide holder for the current tab index, reached through a lazily created singleton, so
 * every caller reads and writes the same int, starting at 0.
 */
package com.fendato.ddnursing.bean;

public class TabBean {
    private int tab;
    private static TabBean instance;

    public static TabBean getInstance() {
        if (instance == null) {
            synchronized (TabBean.class) {
                // Checked again inside the lock so two threads that both passed the outer check
                // create only one instance.
                if (instance == null) {
                    instance = new TabBean();
                }
            }
        }
        return instance;
    }

    public int getTab() {
        return tab;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }
}
