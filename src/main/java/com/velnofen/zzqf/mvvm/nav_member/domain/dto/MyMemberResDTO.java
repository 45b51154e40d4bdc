package com.velnofen.zzqf.mvvm.nav_member.domain.dto;

import com.velnofen.zzqf.mvvm.nav_member.domain.model.MemberModel;

import java.util.List;

import lombok.Data;

/**
 * One page of the member's direct members.
 */
@Data
public class MyMemberResDTO {

    private boolean success;
    private int total;
    private List<MemberModel> retList;
}
