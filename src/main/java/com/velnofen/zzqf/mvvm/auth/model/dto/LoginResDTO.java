package com.velnofen.zzqf.mvvm.auth.model.dto;

import lombok.Data;

/**
 * Answer of a sign-in: the session token, whether the account is already registered, and the
 * third-party openId.
 */
@Data
public class LoginResDTO {

    private boolean success;
    private RetObjBean retObj;

    @Data
    public static class RetObjBean {
        private String token;
        private boolean whetherReg;
        private String openId;
    }
}
