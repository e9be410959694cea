/*
 * Event pairing a picked city name with a flag telling that a choice was made; the name stays null
 * until setCity runs.
 */
package com.telsatra.motunhomesh.bean.eventbus;

public class CitySelectSucessEventBus {

    /*表示选择了城市*/
    private boolean isSucess;

    private String city;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public boolean isSucess() {
        return isSucess;
    }

    public void setSucess(boolean sucess) {
        isSucess = sucess;
    }

}
