package com.velnofen.zzqf.http.model;

import lombok.Data;

/**
 * The envelope of every answer: success, retObj, and on failure exception{msg, url}.
 */
@Data
public class BaseResModel {

    private boolean success;
    private Object retObj;
    private ExceptionBean exception;

    @Data
    public static class ExceptionBean {
        private String msg;
        private String url;
    }
}
