/*
 * Contract for stepping through candidate URLs during fallback loading, with a success or failure
 * mark recorded per URL, and for replacing the initial URL.
 */
package app.network.host;

import java.util.ArrayList;

public interface UrlPool {
    /**
     * 更新初始化url, 及url并不在{@link UrlPool#getNextUrls()}获取的url中
     */
    void updateInitUrl(String initUrl);

    /**
     * 查看是否有下一个url的地址可以尝试
     *
     * @return 如果有下一个url, 返回true, 否则返回false
     */
    boolean hasNextUrl();

    String nextUrl();

    ArrayList<String> getNextUrls();
    /**
     * 标记指定地址为可用地址
     */
    void markUrlLoadSuccess(String url);
    /**
     * 标记指定的地址为不可用的地址
     */
    void markUrlLoadFail(String url, Throwable throwable);
}
