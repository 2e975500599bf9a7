// Stand-in for the Zego live room SDK (com.zego): a stream in the room.
package com.zego.zegoliveroom.entity;

public class ZegoStreamInfo {

    public String userID;
    public String streamID;
}
