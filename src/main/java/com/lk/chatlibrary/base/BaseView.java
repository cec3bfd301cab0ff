/*
 * Lets a view be handed the presenter of type T that drives it.
 */
package com.lk.chatlibrary.base;

/**基础View*/
public interface BaseView <T>{
    void setPresenter(T presenter);
}
