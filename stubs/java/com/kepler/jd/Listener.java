// Stand-in for the JD Kepler SDK's Listener (com.kepler.jd): its callbacks, here how opening a page
// in the JD app went.
package com.kepler.jd;

public interface Listener {

    interface OpenAppAction {
        /**
         * code 1: the JD app is being opened; 3: the JD app is not installed.
         */
        void onStatus(int code, String msg);
    }
}
