/*
 * Data holder for one comment row. Lombok supplies accessors, equals, hashCode, a builder, and
 * both the empty and the all-field constructors.
 */
package com.velnofen.zzqf.mvvm.my_comment.domain.model;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class MyCommentModel {

    private String avatar;
    private String name;
    private String content;
    private int type;
    private String cover;
    private String title;
    private String date;
}
