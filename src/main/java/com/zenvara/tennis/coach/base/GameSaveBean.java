/*
 * Carries a save reply as a status string, a message string and a nested game object holding only
 * an id. Accessors store and return references unchanged with no checks, so any unset field reads
 * as null.
 */
package com.zenvara.tennis.coach.base;

import java.io.Serializable;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class GameSaveBean implements Serializable {

    private String status;
    private String msg;
    private GameSaveBean.GameBean game;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public GameSaveBean.GameBean getGame() {
        return game;
    }

    public void setGame(GameSaveBean.GameBean game) {
        this.game = game;
    }

    /**
     * Static nested, so it can be built without an outer instance; Serializable so that
     * serializing the outer object can include it.
     */
    public static class GameBean implements Serializable {

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

    }
}
