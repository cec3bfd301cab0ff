/*
 * Stand-in for material-dialogs 0.9.x (com.afollestad.materialdialogs): the served AAR is built on
 * the old support library. Which button of a MaterialDialog was pressed.
 */
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
