/*
 * Carries a server response's fields as public mutable values; both flags start false.
 */
package app.net.server;

public class ApiResult {

    public int code;
    public int ret;
    public String ext;    // 扩展字段
    public String ent;       //实体数据
    public String data;
    public String msg;

    public boolean isEmpty = false;
    public boolean isEntAndExt = false;
}
