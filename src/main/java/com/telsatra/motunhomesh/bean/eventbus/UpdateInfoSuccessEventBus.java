package com.telsatra.motunhomesh.bean.eventbus;

/**
 * Posted after a technician-profile edit; MainActivity and EditTechnicianInfoActivity refresh
 * only when isSucess is true. tag names what changed ("city", "nike", "album"), content the
 * new text where there is one.
 */
public class UpdateInfoSuccessEventBus {

    private boolean isSucess;
    private String tag;
    private String content;

    public boolean isSucess() {
        return isSucess;
    }

    public void setSucess(boolean sucess) {
        isSucess = sucess;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
