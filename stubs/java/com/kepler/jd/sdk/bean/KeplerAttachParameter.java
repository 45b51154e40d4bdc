// Stand-in for the JD Kepler SDK's KeplerAttachParameter (com.kepler.jd.sdk.bean): the caller's own
// parameters passed along with a page; the app sets none.
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
