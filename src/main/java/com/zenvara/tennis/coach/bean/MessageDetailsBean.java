/*
 * Models one message and its discussion in three levels. The first is the message with its sender,
 * receiver, content and time. The second is a list of comments on it, each with its author and
 * time. The third is a list of replies under each comment, with content, id and name. An outer
 * object adds a message and a status string. Every level is a static nested class that implements
 * Serializable, and all data moves through plain getters and setters with no logic of their own.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;
import java.util.List;

public class MessageDetailsBean implements Serializable{

    /**
     * Null until set. A caller walks down from here to comments and then to replies, checking each
     * level for null.
     */
    private MatchmessagevoBean matchmessagevo;
    private String msg;
    private String status;

    public MatchmessagevoBean getMatchmessagevo() {
        return matchmessagevo;
    }

    public void setMatchmessagevo(MatchmessagevoBean matchmessagevo) {
        this.matchmessagevo = matchmessagevo;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Static nested and Serializable. It holds one message and has no reference back to the outer
     * response object.
     */
    public static class MatchmessagevoBean implements Serializable {

        private String content;
        /**
         * The time is a plain string, and no parsing or format check happens here.
         */
        private String dateTime;
        private String matchMessageId;
        private String matchMessageReceiveNickname;
        /**
         * The receiver is identified by id and nickname, while the sender below uses id, name and
         * photo.
         */
        private String matchMessageReceiveUserId;
        private String matchMessageSendName;
        private String matchMessageSendPhoto;
        private String matchMessageSendUserId;
        /**
         * Comments on this message, null until set. The getter returns the stored list itself, so
         * changes through it alter this bean.
         */
        private List<MatchMessageCommentVosBean> matchMessageCommentVos;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public String getMatchMessageId() {
            return matchMessageId;
        }

        public void setMatchMessageId(String matchMessageId) {
            this.matchMessageId = matchMessageId;
        }

        public String getMatchMessageReceiveNickname() {
            return matchMessageReceiveNickname;
        }

        public void setMatchMessageReceiveNickname(String matchMessageReceiveNickname) {
            this.matchMessageReceiveNickname = matchMessageReceiveNickname;
        }

        public String getMatchMessageReceiveUserId() {
            return matchMessageReceiveUserId;
        }

        public void setMatchMessageReceiveUserId(String matchMessageReceiveUserId) {
            this.matchMessageReceiveUserId = matchMessageReceiveUserId;
        }

        public String getMatchMessageSendName() {
            return matchMessageSendName;
        }

        public void setMatchMessageSendName(String matchMessageSendName) {
            this.matchMessageSendName = matchMessageSendName;
        }

        public String getMatchMessageSendPhoto() {
            return matchMessageSendPhoto;
        }

        public void setMatchMessageSendPhoto(String matchMessageSendPhoto) {
            this.matchMessageSendPhoto = matchMessageSendPhoto;
        }

        public String getMatchMessageSendUserId() {
            return matchMessageSendUserId;
        }

        public void setMatchMessageSendUserId(String matchMessageSendUserId) {
            this.matchMessageSendUserId = matchMessageSendUserId;
        }

        public List<MatchMessageCommentVosBean> getMatchMessageCommentVos() {
            return matchMessageCommentVos;
        }

        public void setMatchMessageCommentVos(List<MatchMessageCommentVosBean> matchMessageCommentVos) {
            this.matchMessageCommentVos = matchMessageCommentVos;
        }

        /**
         * One comment, nested inside the message class. Being static, it needs no message instance
         * to be created, and it implements Serializable so comments can be serialized along with
         * the message.
         */
        public static class MatchMessageCommentVosBean implements Serializable {

            /**
             * Like the message time, the comment time is a raw string and no ordering is enforced
             * here, so list order depends on whoever fills the list.
             */
            private String commentDateTime;
            private String commentNickname;
            private String commentUserId;
            private String commentUserPhoto;
            /**
             * Has the same name as the message's content field but is a separate value that holds
             * the comment text.
             */
            private String content;
            private String matchMessageCommentId;
            /**
             * Replies to this comment, null until set, as at the other list levels.
             */
            private List<MatchMessageReplyVosBean> matchMessageReplyVos;

            public String getCommentDateTime() {
                return commentDateTime;
            }

            public void setCommentDateTime(String commentDateTime) {
                this.commentDateTime = commentDateTime;
            }

            public String getCommentNickname() {
                return commentNickname;
            }

            public void setCommentNickname(String commentNickname) {
                this.commentNickname = commentNickname;
            }

            public String getCommentUserId() {
                return commentUserId;
            }

            public void setCommentUserId(String commentUserId) {
                this.commentUserId = commentUserId;
            }

            public String getCommentUserPhoto() {
                return commentUserPhoto;
            }

            public void setCommentUserPhoto(String commentUserPhoto) {
                this.commentUserPhoto = commentUserPhoto;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getMatchMessageCommentId() {
                return matchMessageCommentId;
            }

            public void setMatchMessageCommentId(String matchMessageCommentId) {
                this.matchMessageCommentId = matchMessageCommentId;
            }

            public List<MatchMessageReplyVosBean> getMatchMessageReplyVos() {
                return matchMessageReplyVos;
            }

            public void setMatchMessageReplyVos(List<MatchMessageReplyVosBean> matchMessageReplyVos) {
                this.matchMessageReplyVos = matchMessageReplyVos;
            }

            /**
             * The innermost level. A reply carries only its content, id and a name, with no user
             * id, photo or time, unlike the levels above.
             */
            public static class MatchMessageReplyVosBean implements Serializable{

                /**
                 * All three are strings and stay null until set.
                 */
                private String matchMessageReplyContent;
                private String matchMessageReplyId;
                private String matchMessageReplyName;

                public String getMatchMessageReplyContent() {
                    return matchMessageReplyContent;
                }

                public void setMatchMessageReplyContent(String matchMessageReplyContent) {
                    this.matchMessageReplyContent = matchMessageReplyContent;
                }

                public String getMatchMessageReplyId() {
                    return matchMessageReplyId;
                }

                public void setMatchMessageReplyId(String matchMessageReplyId) {
                    this.matchMessageReplyId = matchMessageReplyId;
                }

                public String getMatchMessageReplyName() {
                    return matchMessageReplyName;
                }

                public void setMatchMessageReplyName(String matchMessageReplyName) {
                    this.matchMessageReplyName = matchMessageReplyName;
                }
            }
        }
    }
}
