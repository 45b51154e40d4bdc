/*
 * Lombok data holder pairing a name with content text, with builder, no-argument and all-field
 * constructors.
 */
package com.velnofen.zzqf.mvvm.blessing.domain.model;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class BarrageModel {
    private String name;
    private String content;
}
