// Stand-in for the Zego live room SDK (com.zego): room details.
package com.zego.zegoliveroom.entity;

public class ZegoRoomInfo {
}
