// Stand-in for kevin's photo_browse ShowType (com.kevin.photo_browse): one image URL or a list.
package com.kevin.photo_browse;

public enum ShowType {
    SINGLE_URL,
    MULTIPLE_URL
}
