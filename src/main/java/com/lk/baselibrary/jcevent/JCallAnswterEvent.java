/*
 * Adds no fields, so it carries only the inherited call item.
 */
package com.lk.baselibrary.jcevent;

public class JCallAnswterEvent extends CallEvent {
}
