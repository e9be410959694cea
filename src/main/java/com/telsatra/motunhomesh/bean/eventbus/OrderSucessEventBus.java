/*
 * Carries a success flag; when true, MainActivity refreshes the order list one second later.
 */
package com.telsatra.motunhomesh.bean.eventbus;

public class OrderSucessEventBus {

    private boolean isSucess;

    public boolean isSucess() {
        return isSucess;
    }

    public void setSucess(boolean sucess) {
        isSucess = sucess;
    }
}
