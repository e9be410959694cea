/*
 * Carries a success flag; MainActivity refreshes its center tab only when the flag is true.
 */
package com.telsatra.motunhomesh.bean.eventbus;

public class AddProjectSucessEventBus {

    private boolean isSucess;

    public boolean isSucess() {
        return isSucess;
    }

    public void setSucess(boolean sucess) {
        isSucess = sucess;
    }
}
