package com.app.log;

/**
 * Socket链接监听接口
 */
public interface SocketConnectListener {
    /**
     * Socket链接成功
     *
     * @param linkType 链接类型
     * @param ip       ip
     * @param port     port
     */
    void onSocketConnectSuccess(String linkType, String ip, String port);

    /**
     * Socket链接失败
     *
     * @param linkType     链接类型
     * @param ip           ip
     * @param port         port
     * @param tipsForCheck 排查提示
     */
    void onSocketConnectFail(String linkType, String ip, String port, String tipsForCheck);
}
