// Stand-in for the Aliyun player's AliPlayerFactory (com.aliyun.player): makes a player.
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {

    private AliPlayerFactory() {
    }

    public static AliPlayer createAliPlayer(Context context) {
        return new AliPlayer();
    }
}
