package com.velnofen.zzqf.event;

import lombok.Builder;
import lombok.Data;

/**
 * A message on the event bus: code tells what happened, content and object carry its data.
 */
@Data
@Builder
public class EventMessage {

    private int code;
    private String content;
    private Object object;
}
