package com.velnofen.zzqf.mvvm.nav_member.domain.model;

import lombok.Data;

/**
 * A member row: memberType 1 to 5, createTime shown as received.
 */
@Data
public class MemberModel {

    private String imageUrl;
    private String nickName;
    private int memberType;
    private String createTime;
}
