/*
 * Lombok data holder for an audio entry: id, cover, name, an int num and an audio URL.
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
public class BlessingAudioModel {
    private String id;
    private String cover;
    private String name;
    private int num;
    private String audioUrl;
    /**
     * The generated setter lets this flag be flipped in place on an existing instance.
     */
    private boolean playing;
}
