/*
 * Gson target for the contacts response. The two nested beans carry the same four fields
 * (nickname, member type, WeChat number, image) but are separate classes, so one cannot be used
 * where the other's type is expected.
 */
package com.velnofen.zzqf.mvvm.my_contacts.domain.dto;

import lombok.Data;

/**
 * The member's inviter (invitees) and nearest partner (highest); either is null when there is none.
 */
@Data
public class MyContactsResDTO {

    private boolean success;
    private RetObjBean retObj;

    @Data
    public static class RetObjBean {
        private InviteesBean invitees;
        private HighestBean highest;

        @Data
        public static class InviteesBean {
            private String nickName;
            private int memberType;
            private String weChatNumber;
            private String imageUrl;
        }

        @Data
        public static class HighestBean {
            private String nickName;
            private int memberType;
            private String weChatNumber;
            private String imageUrl;
        }
    }
}
