/*
 * Models a reply holding one InviteclassvoBean between status and message text. That record has a
 * needed head count, inviteOrderId, an int state, venue and product names, num, sn, a creation
 * time, a countdown value and a list of joined users. Each joined user is a UserDetailsVosBean
 * with photo, an int state, mobile and nickname. The classes only store and return values and
 * nothing is validated or computed. All three classes implement Serializable, so the full tree can
 * go through Java serialization.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class MyZuBanInfoBean implements Serializable {

    private String status;
    private MyZuBanInfoBean.InviteclassvoBean inviteclassvo;
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public MyZuBanInfoBean.InviteclassvoBean getInviteclassvo() {
        return inviteclassvo;
    }

    public void setInviteclassvo(MyZuBanInfoBean.InviteclassvoBean inviteclassvo) {
        this.inviteclassvo = inviteclassvo;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class InviteclassvoBean implements Serializable {


        /**
         * needPersonNum is an int that defaults to 0, and nothing here relates it to the size of
         * userDetailsVos. A caller wanting open places works it out itself, e.g. 4 needed minus 1
         * entry in the list gives 3.
         */
        private int needPersonNum;


        public int getNeedPersonNum() {

            return needPersonNum;

        }


        public void setNeedPersonNum(int needPersonNum) {

            this.needPersonNum = needPersonNum;

        }


        private String inviteOrderId;


        public String getInviteOrderId() {

            return inviteOrderId;

        }


        public void setInviteOrderId(String inviteOrderId) {

            this.inviteOrderId = inviteOrderId;

        }


        private int state;


        public int getState() {

            return state;

        }


        public void setState(int state) {

            this.state = state;

        }


        private String venuesName;


        public String getVenuesName() {

            return venuesName;

        }


        public void setVenuesName(String venuesName) {

            this.venuesName = venuesName;

        }


        private String productName;


        public String getProductName() {

            return productName;

        }


        public void setProductName(String productName) {

            this.productName = productName;

        }


        private String num;


        public String getNum() {

            return num;

        }


        public void setNum(String num) {

            this.num = num;

        }


        private String sn;


        public String getSn() {

            return sn;

        }


        public void setSn(String sn) {

            this.sn = sn;

        }


        private String addTime;


        public String getAddTime() {

            return addTime;

        }


        public void setAddTime(String addTime) {

            this.addTime = addTime;

        }


        /**
         * countdownTimes is text, so a timer needs it parsed first, and the getter returns null
         * when it was never set.
         */
        private String countdownTimes;


        public String getCountdownTimes() {

            return countdownTimes;

        }


        public void setCountdownTimes(String countdownTimes) {

            this.countdownTimes = countdownTimes;

        }


        /**
         * The list is null until set, so check for null before iterating. For Java serialization
         * to succeed, the concrete list stored here must itself be serializable, as ArrayList is.
         */
        private List<com.zenvara.tennis.coach.bean.MyZuBanInfoBean.InviteclassvoBean.UserDetailsVosBean> userDetailsVos;


        public List<com.zenvara.tennis.coach.bean.MyZuBanInfoBean.InviteclassvoBean.UserDetailsVosBean> getUserDetailsVos() {

            return userDetailsVos;

        }


        public void setUserDetailsVos(List<com.zenvara.tennis.coach.bean.MyZuBanInfoBean.InviteclassvoBean.UserDetailsVosBean> userDetailsVos) {

            this.userDetailsVos = userDetailsVos;

        }

        /**
         * A static nested class, so an instance needs no enclosing InviteclassvoBean. Each entry's
         * state is an int that reads 0 when unset.
         */
        public static class UserDetailsVosBean implements Serializable {
            private String photo;
            private int state;
            private String mobile;
            private String nickname;



            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }
    }

}
