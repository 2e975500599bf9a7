// Stand-in for the Zego live room SDK (com.zego): quality of the published stream.
package com.zego.zegoliveroom.entity;

public class ZegoPublishStreamQuality {

    public double vcapFps;
    public double vencFps;
    public double vkbps;
    public double acapFps;
    public double anetFps;
    public double akbps;
    public int rtt;
    public int pktLostRate;
    public int quality;
    public boolean isHardwareVenc;
    public int width;
    public int height;
    public double cpuTotalUsage;
}
