/*
 * A serializable row that pairs a HomeData user with the UserExpansion below, which holds the
 * voice clip. Both must be Serializable for the row to serialize, and UserExpansion is static, so
 * it holds no hidden reference to a row.
 */
package com.cyvaza.qiuai.data.bean;

import java.io.Serializable;

/**
 * des: 语音介绍列表的一行: the user and his voice introduction
 */
public class VoiceIntroData implements Serializable {
    private HomeData beautyUser;
    private UserExpansion userExpansion;
    /**
     * Starts false and changes only through setPlaying; it is row state rather than data about the
     * user.
     */
    private boolean playing;

    public HomeData getBeautyUser() {
        return beautyUser;
    }

    public void setBeautyUser(HomeData beautyUser) {
        this.beautyUser = beautyUser;
    }

    public UserExpansion getUserExpansion() {
        return userExpansion;
    }

    public void setUserExpansion(UserExpansion userExpansion) {
        this.userExpansion = userExpansion;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public static class UserExpansion implements Serializable {
        /**
         * Both fields stay at 0 and null until their setters run.
         */
        private int introducetime;
        private String introduceurl;

        public int getIntroducetime() {
            return introducetime;
        }

        public void setIntroducetime(int introducetime) {
            this.introducetime = introducetime;
        }

        public String getIntroduceurl() {
            return introduceurl;
        }

        public void setIntroduceurl(String introduceurl) {
            this.introduceurl = introduceurl;
        }
    }
}
