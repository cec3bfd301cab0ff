package com.sydetia.studentcard.guard.bean;

/**
 * One entry of the watch-management grid: its icon and its name.
 */
public class ManaerEntity {

    private int managerIcon;
    private String managerName;

    public ManaerEntity(int managerIcon, String managerName) {
        this.managerIcon = managerIcon;
        this.managerName = managerName;
    }

    public int getManagerIcon() {
        return managerIcon;
    }

    public String getManagerName() {
        return managerName;
    }
}
