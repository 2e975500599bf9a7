/*
 * Declares one callback method that delivers a code string to its implementer.
 */
package cn.obvalia.junior.appointment.header;

public interface WeiXinBindCallback {

    void onBindWeiXin(String code);
}
