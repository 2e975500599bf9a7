// Stand-in for the Zego live room SDK (com.zego): playing statistics.
package com.zego.zegoliveroom.entity;

public class ZegoPlayStats {
}
