/*
 * Lombok generates accessors, equals, hashCode, toString, a builder and empty and all-field
 * constructors; all four fields hold display text as strings.
 */
package com.velnofen.zzqf.mvvm.my_member.domain.model;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
@ToString
public class MyMemberModel {

    private String avatar;
    private String name;
    private String vipType;
    private String regDate;
}
