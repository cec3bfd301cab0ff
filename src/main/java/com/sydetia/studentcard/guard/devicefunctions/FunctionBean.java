package com.sydetia.studentcard.guard.devicefunctions;

/**
 * One cell of a watch's function grid: icon, name and the key its click handler switches on.
 */
public class FunctionBean {

    /**
     * Holds a drawable resource id; funName holds a string resource id. All three fields are
     * final, so a cell never changes after it is built.
     */
    private final int funIcon;
    private final int funName;
    private final String functionType;

    public FunctionBean(int funIcon, int funName, String functionType) {
        this.funIcon = funIcon;
        this.funName = funName;
        this.functionType = functionType;
    }

    public int getFunIcon() {
        return funIcon;
    }

    public int getFunName() {
        return funName;
    }

    public String getFunctionType() {
        return functionType;
    }
}
